// Stand-in for a focus owner holder under its R8 name.
package t6

abstract class i_2 {
    abstract val a: Any?
}
