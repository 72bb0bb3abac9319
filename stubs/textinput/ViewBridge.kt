// Stand-in for Compose UI's text-input view bridge (its view).
package textinput

class ViewBridge {
    val view: Any? = null
}
