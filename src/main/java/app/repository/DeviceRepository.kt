package app.repository

import app.local.DeviceEnrollmentLocalEntity
import kotlinx.coroutines.flow.Flow

/** This device's enrollment (the terminal), kept in sync with Firestore. */
interface DeviceRepository {
    val deviceFlow: Flow<DeviceEnrollmentLocalEntity?>

    suspend fun syncDevice(terminalUid: String)
}
