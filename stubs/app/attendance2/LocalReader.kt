// Stand-in for Compose's currentValueOf(CompositionLocal) read from a CompositionLocal map, under an invented name.
package app.attendance2

object LocalReader {
    fun read(locals: LocalMap, local: Any?): Any? = null
}
