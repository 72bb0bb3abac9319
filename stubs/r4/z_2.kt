// Stand-in for navigation NavOptionsBuilder under its R8 name.
package r4

class z_2 {
    val a = Options()
    var d: Int = 0
    var f: Boolean = false
    var g: Boolean = false

    class Options {
        var e: Int = 0
        var f: Int = 0
    }
}
