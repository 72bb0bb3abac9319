// Stand-in for a saved-state holder whose bridge writes a Bundle.
package saveable

class SaveableHolder {
    val bridge: Bridge? = null

    /** The bridge (saveTo = performSave). */
    class Bridge {
        fun saveTo(bundle: android.os.Bundle) {
            throw UnsupportedOperationException()
        }
    }
}
