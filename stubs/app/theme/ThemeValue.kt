// Stand-in for the value of a theme composition local under an invented name (not identified).
package app.theme

class ThemeValue {
    val value: Any? = null
}
