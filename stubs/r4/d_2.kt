// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package r4

/** navigation NavBackStackEntry (destination in b). */
class d_2 {
    @JvmField val b: Any? = null
}
