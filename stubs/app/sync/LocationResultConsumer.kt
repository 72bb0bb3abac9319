// Stand-in for the missing app class that hands the fused location fix to the waiting continuation (SyncCoroutine case 0).
package app.sync

import android.location.Location
import java.util.function.Consumer
import kotlinx.coroutines.CancellableContinuation

class LocationResultConsumer(val continuation: CancellableContinuation<Location?>) : Consumer<Location?> {
    override fun accept(location: Location?): Unit = throw UnsupportedOperationException()
}
