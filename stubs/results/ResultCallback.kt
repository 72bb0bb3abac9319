// Stand-in for activity-result's ActivityResultCallback.
package results

interface ResultCallback {
    fun onResult(result: Any?)
}
