// Stand-in for the Firestore SDK's field expression (name; KEY = __name__).
package model

class FieldPath(val name: String) {
    companion object {
        @JvmField
        val KEY = FieldPath("__name__")
    }
}
