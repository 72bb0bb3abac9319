// Stand-in for the Firestore SDK's UserData.ParsedUpdateData.
package core

class UpdateData(val data: model.ObjectValue, val fieldMask: mutation.FieldMask, val transforms: List<Any?>)
