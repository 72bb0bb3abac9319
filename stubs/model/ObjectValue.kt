// Stand-in for the Firestore SDK's ObjectValue.
package model

class ObjectValue(val value: proto.FieldValue?) {
    constructor() : this(null)

    fun set(value: proto.FieldValue, path: FieldPath) {
        throw UnsupportedOperationException()
    }
}
