// Stand-in for a focus owner holder under its R8 name; also the Firestore memory index manager's collection-parent index (constructed with a kind; a = its map, c = add).
package t6

open class i_2(val kind: Int = 0) {
    open val a: Any? = null

    fun c(path: t8.m_2?) {
        throw UnsupportedOperationException()
    }
}
