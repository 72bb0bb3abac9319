// Stand-in for the Firestore SDK's set mutation.
package change

class ChangeItem : local.ChangeTree.Update()
