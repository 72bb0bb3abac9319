// Plain stand-in for NavBackStackEntry, as the library copy in src/main/java/firestore/Helpers.kt builds it.
package navigation

import android.os.Bundle
import androidx.lifecycle.p_2
import navhost.HostContext

class BackStackEntry(
    val context: HostContext?,
    val destination: Destination,
    val arguments: Bundle?,
    val hostLifecycleState: p_2,
    val viewModelStoreProvider: StoreProvider?,
    val id: String,
    val savedState: Bundle?,
)
