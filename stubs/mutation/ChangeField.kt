// Stand-in for the Firestore SDK's FieldTransform.
package mutation

class ChangeField(val path: model.FieldPath, val operation: ServerTimestampOp)
