// Stand-in for Compose ui-graphics Outline.Generic (holding a path) under its R8 name.
package o1

abstract class a0_2 {
    abstract val c: g_2
}
