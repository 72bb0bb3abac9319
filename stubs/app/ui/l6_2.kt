// Stand-in for a material3 border/outline style under an invented name.
package app.ui

abstract class l6_2 {
    abstract fun a(): Any?
}
