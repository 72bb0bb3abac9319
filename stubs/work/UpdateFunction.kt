// Stand-in for the Firestore SDK's transaction update function.
package work

class UpdateFunction
