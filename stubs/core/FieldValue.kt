// Stand-in for the Firestore SDK's protobuf Value under a second invented name (the same class as app.util.FieldValue).
package core

class FieldValue : app.util.FieldValue()
