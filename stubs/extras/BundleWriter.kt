// Stand-in for savedstate's SavedStateWriter.putSavedState (a Bundle under a key).
package extras

object BundleWriter {
    fun put(target: android.os.Bundle, key: String, value: android.os.Bundle) {
        target.putBundle(key, value)
    }
}
