// Stand-in for Compose ui-geometry Offset (packed float pair) under its R8 name.
package n1

class e_2(val a: Long)
