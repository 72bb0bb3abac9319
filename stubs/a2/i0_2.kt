// Stand-in for Compose UI's pointer-input modifier helpers under an R8 name (a = Modifier.pointerInput(key, handler)).
package a2

object i0_2 {
    @JvmStatic
    fun a(modifier: h1.r_2?, key: Any?, handler: Any?): h1.r_2 = throw UnsupportedOperationException()
}
