// Stand-in for Compose ui SemanticsPropertyReceiver under its R8 name.
package o2

interface w_2 {
    fun b(key: Any?, value: Any?)
}
