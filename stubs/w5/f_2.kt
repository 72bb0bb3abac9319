// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package w5

/** activity ActivityResultContract. */
open class f_2
