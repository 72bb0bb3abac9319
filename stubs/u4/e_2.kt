// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package u4

/** navigation NavController (back-stack restore). */
class e_2 {
    fun a(destination: Any?, args: android.os.Bundle, entry: Any?, restored: List<Any?>) {}
}
