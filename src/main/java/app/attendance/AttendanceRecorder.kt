/*
 * Records a manual entry or exit punch and moves the employee between OUTSIDE and INSIDE. invoke
 * reads the stored state, picks the new state or throws, builds a punch id from the instant, zone,
 * full name and type, and inserts the punch. Only after that does it upsert the state, so
 * lastPunchId names a stored row. The class is a suspend function object, so callers run the whole
 * flow by invoking it.
 */
package app.attendance

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.AlreadyInsideException
import app.punch.error.EmployeeState
import app.punch.error.InvalidStateError
import app.punch.error.PunchFiles
import app.punch.error.PunchType
import java.time.Instant
import java.time.ZoneId

/**
 * Graba un fichaje de entrada o de salida y actualiza el estado del trabajador.
 */
class AttendanceRecorder(
    val repository: PunchRepository,
    val trabajadorId: String,
    val tipo: PunchType,
    val instante: Instant,
    val zona: ZoneId,
    val trabajador: EmployeeLocalEntity,
    val dispositivo: DeviceEnrollmentLocalEntity,
    val localizacion: String?
) : suspend () -> PunchLocalEntity {

    /**
     * The offset is stored in whole minutes at this instant: a zone at +02:00 gives 7200 seconds /
     * 60 = 120.
     */
    override suspend fun invoke(): PunchLocalEntity {
        val db = repository.database
        val stateDao = db.employeeStateDao()
        val punchDao = db.punchDao()

        // A missing state row counts as OUTSIDE with no last punch, so an employee's first punch
        // must be ENTRADA.
        val estadoActual = stateDao.getState(trabajadorId)
            ?: EmployeeStateLocalEntity(trabajadorId, EmployeeState.OUTSIDE, null, null, null)

        // Every throw happens before any write, so a rejected punch leaves both tables unchanged.
        val nuevoEstado = when {
            estadoActual.state == EmployeeState.OUTSIDE && tipo == PunchType.ENTRADA -> EmployeeState.INSIDE
            estadoActual.state == EmployeeState.INSIDE && tipo == PunchType.SALIDA -> EmployeeState.OUTSIDE
            // Reached only when the employee is INSIDE and the type is not SALIDA, i.e. a second
            // entry; OUTSIDE with SALIDA falls to InvalidStateError.
            estadoActual.state == EmployeeState.INSIDE -> throw AlreadyInsideException
            else -> throw InvalidStateError
        }

        // Se repite mientras ya exista un fichaje con ese identificador.
        var nombreArchivo: String
        do {
            nombreArchivo = PunchFiles.fileName(instante, zona, trabajador.fullName, tipo)
        } while (punchDao.getPunch(nombreArchivo) != null)

        // Creation time equals the device instant, unlike automatic exits. The location is
        // stored only in "EMPLEADO" mode.
        val registro = PunchLocalEntity(
            punchId = nombreArchivo,
            companyId = dispositivo.companyId,
            centerId = dispositivo.centerId,
            employeeId = trabajador.employeeId,
            employeeNameSnapshot = trabajador.name,
            tabletId = dispositivo.tabletId,
            type = tipo,
            deviceInstantEpochMillis = instante.toEpochMilli(),
            deviceZoneId = zona.id,
            utcOffsetMinutes = zona.rules.getOffset(instante).totalSeconds / 60,
            createdLocallyAtEpochMillis = instante.toEpochMilli(),
            automatic = false,
            localizacion = if (dispositivo.mode == "EMPLEADO") localizacion else null
        )
        punchDao.insert(registro)

        // Replaces the previous state row, so only the latest punch id and type are kept.
        // ExitRecordSaver depends on this when it checks lastPunchId against an entry.
        stateDao.upsert(
            EmployeeStateLocalEntity(
                employeeId = trabajadorId,
                state = nuevoEstado,
                lastPunchId = registro.punchId,
                lastType = tipo,
                lastDeviceInstantEpochMillis = instante.toEpochMilli()
            )
        )

        // Returns the same entity that was inserted.
        return registro
    }
}
