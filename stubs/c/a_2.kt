// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package c

/** activity-compose ActivityResultLauncherHolder. */
class a_2 {
    @JvmField var a: Any? = null
}
