// Stand-in for core's SoftwareKeyboardControllerCompat-style view helper under its R8 name (h = the view).
package q3

class f_2(view: android.view.View?) {
    @JvmField
    var h: android.view.View? = null
}
