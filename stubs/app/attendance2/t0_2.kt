// Stand-in for Compose runtime's MovableContentStateReference under an invented name (ActionRunner's second constructor).
package app.attendance2

open class t0_2 {
    val content: Any? = null
    val locals: Any? = null
    val parameter: Any? = null
}
