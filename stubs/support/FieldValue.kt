// Stand-in for the Firestore protobuf Value under a third invented name.
package support

class FieldValue
