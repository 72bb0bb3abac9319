// Stand-in for Compose runtime's PersistentCompositionLocalMap under an invented name (the providers of ActionRunner's kind 2).
package app.attendance2

open class d2_2
