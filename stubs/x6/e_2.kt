// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package x6

/** Play services GmsClient of a bound service. */
open class e_2 {
    fun i(): Any? = null
}
