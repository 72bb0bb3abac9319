// Stand-in for Compose runtime's PersistentCompositionLocalMap under an invented name (ActionRunner k2's providers).
package app.attendance2

open class d2_2
