/*
 * Registers a punch of the given type when fine location permission is granted; otherwise it
 * records the type and raises a permission-request flag.
 */
package app.attendance3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.punch.error.PunchType

class LocationPermissionHandler(
    private val context: Context,
    private val viewModel: ClockViewModel,
    private val pendingTypeState: MutableState<PunchType?>,
    private val permissionRequestState: MutableState<Boolean>
) : (PunchType) -> Unit {
    override fun invoke(type: PunchType) {
        // Only fine location counts here, so a grant of coarse location alone takes the request
        // branch.
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            viewModel.registerStamp(type)
        } else {
            // The requested type is kept in state so it is not lost while the permission is
            // requested.
            pendingTypeState.value = type
            // Neither state is reset in this handler.
            permissionRequestState.value = true
        }
    }
}
