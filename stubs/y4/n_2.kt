// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package y4

/** A library suspend-call runner. */
class n_2 {
    fun e(request: Any?, block: Any?): Any? = throw UnsupportedOperationException()
}
