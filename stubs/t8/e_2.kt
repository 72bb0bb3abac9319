// Stand-in for the Firestore SDK's BasePath under its R8 name (a = segments, l = getSegment).
package t8

class e_2 {
    @JvmField
    val a: List<String> = emptyList()

    fun l(index: Int): String = throw UnsupportedOperationException()
}
