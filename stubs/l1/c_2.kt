// Stand-in for Compose ui CacheDrawScope under its R8 name.
package l1

abstract class c_2 {
    abstract val a: Source

    abstract fun a(onDraw: Any?): Any?

    abstract class Source {
        abstract val layoutDirection: Any?

        abstract fun d(): Any?
    }
}
