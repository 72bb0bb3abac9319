// Stand-in for the Firestore SDK's FieldValue.delete() sentinel.
package firestore

class DeleteSentinel : FieldSentinel()
