package app.attendance2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.IBinder
import android.os.Parcel
import android.os.SystemClock
import androidx.compose.runtime.snapshots.Snapshot
import androidx.core.content.ContextCompat
import androidx.work.impl.WorkDatabase
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds a single [delegate] whose meaning depends on the member that is used:
 * a [Context] for [getLocationCoordinates], a version flow for
 * [updateTableVersions] and [collectState], a parcelable payload for [accept]
 * or a lazy layout state for [scheduleForIndex].
 */
class ClockInLocation() : RemoteCall<x6.e_2, TaskCompletionSource<Void>> {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) : this() {
        this.delegate = delegate
    }

    constructor(workDatabase: WorkDatabase) : this() {
        this.delegate = workDatabase
    }

    /** Collects the held state flow into [collector]; never returns normally. */
    suspend fun collectState(collector: b0.h0_2): Nothing =
        (delegate as MutableStateFlow<*>).collect(collector)

    /** Sends the held payload to the bound service as a one-way call and completes [source]. */
    override fun accept(client: x6.e_2, source: TaskCompletionSource<Void>) {
        val service: i7.a_2 = client.i() as x6.c_2
        val data = delegate as v6.j_2?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        // The 0/1 flag tells the receiver whether a payload follows, so a null payload is still
        // sent.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        }
        try {
            // One-way, so no reply parcel is used and the service's processing is not awaited.
            service.b.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        // Reached only when transact did not throw.
        source.setResult(null)
    }

    /** Increments the version of every table whose index is in [tableIds]. */
    @Suppress("UNCHECKED_CAST")
    fun updateTableVersions(tableIds: Set<Int>) {
        // IntArray compares by reference, so updating with no changes would still emit a new
        // array.
        if (tableIds.isEmpty()) return
        val current = delegate as MutableStateFlow<IntArray>
        // update may rerun the lambda on concurrent changes; ids outside the array are ignored.
        current.update { versions ->
            versions.mapIndexed { table, version -> if (table in tableIds) version + 1 else version }.toIntArray()
        }
    }

    /**
     * Requests a precise location fix, waiting at most 30 s, and returns it as
     * `"latitude,longitude"`. Throws [IllegalStateException] when the permission
     * is missing, location is off, no fix arrives, or the fix is older than 30 s
     * or less accurate than [MAX_ACCURACY_METRES].
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocationCoordinates(): String {
        val context = delegate as Context
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            error("Conceda ubicación precisa para fichar desde el móvil")
        }
        val locationManager = context.getSystemService(LocationManager::class.java)!!
        if (!locationManager.isLocationEnabled) error("Active la ubicación del móvil para fichar")
        // A timeout and a null fix from the callback both end in the same error.
        val fresh = withTimeoutOrNull(30_000L) {
            suspendCancellableCoroutine<Location?> { continuation ->
                val cancellation = CancellationSignal()
                // On timeout this cancels the pending request, so the callback cannot resume an
                // already finished continuation.
                continuation.invokeOnCancellation { cancellation.cancel() }
                locationManager.getCurrentLocation(
                    LocationManager.GPS_PROVIDER,
                    cancellation,
                    context.mainExecutor,
                ) { loc ->
                    continuation.resume(loc)
                }
            }
        } ?: error("No se pudo obtener la ubicación. Compruebe la cobertura y vuelva a intentarlo")

        val accepted = fresh.takeIf { it.isFreshAndAccurate() }
            ?: error("La ubicación no es suficientemente reciente o precisa. Inténtelo de nuevo")
        return "${accepted.latitude},${accepted.longitude}"
    }

    private fun Location.isFreshAndAccurate(): Boolean {
        // Age uses the monotonic elapsed clock, so wall-clock changes don't affect it; a fix
        // stamped after now gives a negative age and is rejected. Example: a fix 12.5 s old gives
        // 12_500_000_000 ns / 1_000_000 = 12_500 ms, which is accepted.
        val ageMs = (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000
        return ageMs in 0L..30_000L && hasAccuracy() && accuracy <= MAX_ACCURACY_METRES
    }

    companion object {
        /** Reject fixes whose accuracy is worse than this. */
        private const val MAX_ACCURACY_METRES = 100f

        /**
         * Reads the current layout value without registering a snapshot read and
         * schedules work for [index] with it.
         */
        @JvmStatic
        fun scheduleForIndex(holder: ClockInLocation, index: Int): x.h0_2 {
            val state = holder.delegate as v.s_2
            // Reading without observation keeps the caller from being invalidated when this value
            // changes.
            val value = Snapshot.withoutReadObservation { state.f.value as v.l_2 }
            return state.p.a(index, value.j, state.d, s4.p_2(index, value))
        }
    }
}
