// Stand-in for navigation PopUpToBuilder under its R8 name.
package r4

class d0_2 {
    var a: Boolean = false
    var b: Boolean = false
}
