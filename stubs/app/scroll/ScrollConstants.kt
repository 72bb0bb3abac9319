// Stand-in for a foundation scroll constant holder under an invented name.
package app.scroll

object ScrollConstants {
    val marker: Any? = null
}
