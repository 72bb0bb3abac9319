// Stand-in for a play-services codec holder under its R8 name (a = a static read for class initialisation).
package l7

class j_2 private constructor() {
    companion object {
        @JvmField
        val a: Any? = null
    }
}
