// Stand-in for kotlin.jvm.functions.Function0 under its R8 name (erased, as the library copies use it raw).
package kb

interface a_2 : Function0<Any?>
