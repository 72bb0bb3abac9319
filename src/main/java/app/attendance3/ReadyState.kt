package app.attendance3

import app.local.DeviceEnrollmentLocalEntity

/**
 * Estado listo con el dispositivo registrado.
 */
data class ReadyState(val device: DeviceEnrollmentLocalEntity) : ScreenState {
    /**
     * Device text comes from DeviceEnrollmentLocalEntity's own toString.
     */
    override fun toString(): String = "Ready(device=$device)"
}
