// Stand-in for a Compose focus manager under its R8 name; also Compose runtime's MutableVector under the same name (a = content, c = size, l = removeAt).
package v0

interface b_2 {
    fun k(focus: p.f_2)

    val a: Array<Any?> get() = throw UnsupportedOperationException()
    val c: Int get() = throw UnsupportedOperationException()
    fun l(index: Int): Any? = throw UnsupportedOperationException()
}
