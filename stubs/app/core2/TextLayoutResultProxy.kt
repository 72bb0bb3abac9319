// Stand-in for foundation's TextLayoutResultProxy (c = the inner text field coordinates).
package app.core2

class TextLayoutResultProxy {
    @JvmField
    var c: e2.u_2? = null
}
