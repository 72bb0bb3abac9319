// Stand-in for kotlin.jvm.functions.Function3 under its R8 name (erased, as the decompiled copies use it raw).
package kb

interface f_2 : Function3<Any?, Any?, Any?, Any?>
