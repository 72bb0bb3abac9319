// Stand-in for Compose ui ContentDrawScope under its R8 name.
package g2

abstract class h0_2 {
    abstract fun a()
}
