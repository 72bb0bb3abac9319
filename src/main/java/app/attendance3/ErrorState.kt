/*
 * Screen state with an error message and the cached enrollment, which may be null.
 */
package app.attendance3

import app.local.DeviceEnrollmentLocalEntity

data class ErrorState(
    val message: String,
    val cachedDevice: DeviceEnrollmentLocalEntity?
) : ScreenState {
    override fun toString(): String = "Error(message=$message, cachedDevice=$cachedDevice)"
}
