// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package s4

/** A merged lambda class of a library (prefetch callback). */
class p_2(@JvmField val a: Int, @JvmField val b: Any?)
