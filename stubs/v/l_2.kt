// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package v

/** Compose foundation lazy list measure result. */
class l_2 {
    @JvmField val j: Any? = null
}
