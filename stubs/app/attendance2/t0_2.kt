// Stand-in for a Compose runtime recompose scope under an invented name (ActionRunner's second constructor).
package app.attendance2

open class t0_2
