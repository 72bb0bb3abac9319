// Stand-in for Compose's CompositionLocal map (PersistentCompositionLocalMap) under an invented name.
package app.attendance2

class LocalMap
