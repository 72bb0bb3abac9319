// Stand-in for Compose UI's ModifierNodeElement under its R8 name (e = create, f = update).
package g2

abstract class w0_2<N> {
    abstract fun e(): N

    abstract fun f(node: N)
}
