// Stand-in for foundation's fling "should cancel" predicate under its R8 name (erased, as the decompiled copy uses it raw).
package app.core2

interface r1_2 : Function1<Any?, Any?>
