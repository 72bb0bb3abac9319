// Stand-in for WorkManager's Constraints (a = the required NetworkRequest).
package n5

import android.net.NetworkRequest

class e_2 {
    fun a(): NetworkRequest? = throw UnsupportedOperationException()
}
