// Stand-in for an R8-merged lambda class (here BasicTextField's default onTextLayout).
package app.storage

class HexFormatter(val kind: Int) : kb.c_2 {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}
