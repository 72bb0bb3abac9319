// Stand-in for the Firestore SDK's Util holder (shared = a static read).
package mapper

object MapperUtil {
    @JvmField
    val shared: Any? = null
}
