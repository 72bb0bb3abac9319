// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package n1

/** Compose ui-geometry Rect. */
class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
