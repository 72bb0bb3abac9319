// Stand-in for a navigation NavController holder under its R8 name.
package r4

abstract class v_2 {
    abstract val b: Controller

    abstract class Controller {
        abstract fun g(): Entry?

        abstract fun h(): Any?
    }

    abstract class Entry {
        abstract val c: Any?
    }
}
