// Stand-in for the Firestore SDK's FieldMask (NONE = the empty mask).
package change

class ChangeValue private constructor() {
    companion object {
        @JvmField
        val NONE = ChangeValue()
    }
}
