// Stand-in for activity-result's ActivityResultCallback under its R8 name (e = onActivityResult).
package e

interface b_2 {
    fun e(result: Any?)
}
