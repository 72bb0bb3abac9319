// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package app.core2

/** Compose runtime DisposableEffectResult of a library effect. */
class EffectDisposer(@JvmField val a: Any?, @JvmField val b: Int)
