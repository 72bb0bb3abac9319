// Stand-in for a Compose runtime callback under its R8 name (erased, as the decompiled copies use it raw).
package t0

interface o1_2 : Function0<Any?>
