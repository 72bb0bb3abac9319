// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package b

/** activity ActivityResultRegistry. */
class o_2 {
    fun c(key: String, contract: w5.f_2, callback: Any?): Any? = null
}
