// Stand-in for activity's OnBackPressedDispatcher (addCallback with an owner).
package backpress

import androidx.lifecycle.u_2

class BackDispatcher {
    fun addCallback(owner: u_2, callback: Any?) {
        throw UnsupportedOperationException()
    }
}
