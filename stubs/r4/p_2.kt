// Stand-in for navigation NavDestination (with its id holder) under its R8 name.
package r4

open class p_2 {
    lateinit var b: Id

    class Id {
        var a: Int = 0
    }
}
