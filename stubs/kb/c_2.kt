// Stand-in for kotlin.jvm.functions.Function1 under its R8 name (erased, as the library copies use it raw).
package kb

interface c_2 : Function1<Any?, Any?>
