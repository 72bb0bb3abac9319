// Stand-in for the Firestore ServerTimestampBehavior default holder under an R8 name (a = the default).
package n

class k_2 private constructor() {
    companion object {
        @JvmField
        val a: Any? = null
    }
}
