// Stand-in for kotlin.jvm.functions.Function3 under its R8 name (erased, as the library copies use it raw; a = invoke as the copies override it).
package kb

interface f_2 : Function3<Any?, Any?, Any?, Any?> {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any? = throw UnsupportedOperationException()

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)
}
