// Stand-in for kotlin.jvm.functions.Function2 under its R8 name (erased, as the library copies use it raw).
package kb

interface e_2 : Function2<Any?, Any?, Any?>
