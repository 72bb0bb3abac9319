// Stand-in for core's bundleOf().
package core

object Bundles {
    fun bundleOf(): android.os.Bundle = android.os.Bundle()
}
