// Stand-in for Compose ui's platform CompositionLocals (LocalDensity) under an invented name.
package app.platform

object PlatformLocals {
    val density: Any? = null
}
