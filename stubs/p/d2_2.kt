// Stand-in for foundation's scrollable state holder (with its orientation) under its R8 name.
package p

abstract class d2_2 {
    abstract val d: e1_2
}
