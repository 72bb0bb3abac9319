package app.data.firebase

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import app.domain.Center

/**
 * Transacción que registra el alta de la tablet en Firestore de forma atómica.
 *
 * Crea o actualiza el registro en la colección `dispositivos`, reserva
 * el nombre en [nameRef] y enlaza la sesión de autenticación con el tablet_id en
 * `sesiones_dispositivos`. Si la tablet ya existía, valida que pertenezca
 * a la misma empresa, centro, modo, empleado y nombre antes de permitir el registro.
 */
class DeviceRegistrationTx(
    val nameRef: DocumentReference,
    val defaultTabletId: String,
    val repository: CompanyEmployeeRepository,
    val companyId: String,
    val center: Center,
    val mode: String,
    val employeeId: String?,
    val deviceName: String,
    val authUid: String,
) : Transaction.Function<Any?> {

    /**
     * Both reads (nameRef, then tabletRef) come before any write, because the transaction
     * requires all reads to precede writes.
     */
    override fun apply(transaction: Transaction): Any? {
        val firestore = repository.firestore
        // The tablet_id already stored at nameRef is reused, and defaultTabletId applies only
        // when that field is absent, so re-registering keeps the same tablet document.
        val tabletId = transaction.get(nameRef).getString("tablet_id") ?: defaultTabletId
        val tabletRef = firestore.collection("dispositivos").document(tabletId)
        val existingTablet = transaction.get(tabletRef)
        val tabletExists = existingTablet.exists()

        // An existing tablet must match on every field. A stored null modo counts as "CENTRAL",
        // empleado_id must be null unless mode is "EMPLEADO", and names are compared by deviceNameKey.
        if (
            tabletExists &&
            (
                existingTablet.getString("empresa_id") != companyId ||
                    existingTablet.getString("centro_id") != center.id ||
                    (existingTablet.getString("modo") ?: "CENTRAL") != mode ||
                    existingTablet.getString("empleado_id") != (if (mode == "EMPLEADO") employeeId else null) ||
                    existingTablet.getString("nombre")?.let(::deviceNameKey) != deviceNameKey(deviceName)
                )
        ) {
            throw IllegalArgumentException(
                "Ese nombre pertenece a otro centro, modo o empleado. Use su configuración original u otro nombre",
            )
        }

        val now = FieldValue.serverTimestamp()
        // MERGE keeps fields not listed here, and creado_en is written only when the tablet is
        // first created, so re-registering keeps the original creation time.
        transaction.set(
            tabletRef,
            mapOf(
                "tablet_id" to tabletId,
                "empresa_id" to companyId,
                "centro_id" to center.id,
                "nombre" to deviceName,
                "nombre_clave" to deviceNameKey(deviceName),
                "activo" to true,
                "modo" to mode,
                "empleado_id" to if (mode == "EMPLEADO") employeeId else null,
                "auth_uid" to authUid,
                "empleado_eliminado" to false,
                "actualizado_en" to now,
            ) + if (tabletExists) emptyMap() else mapOf("creado_en" to now),
            SetOptions.merge(),
        )
        // Without merge, the whole nameRef document is replaced with only these three fields.
        transaction.set(
            nameRef,
            mapOf(
                "tablet_id" to tabletId,
                "empresa_id" to companyId,
                "nombre_clave" to deviceNameKey(deviceName),
            ),
        )
        // This document is keyed by authUid, so registering again with the same uid replaces its
        // link to any previous tablet.
        transaction.set(
            firestore.collection("sesiones_dispositivos").document(authUid),
            mapOf(
                "tablet_id" to tabletId,
                "empresa_id" to companyId,
                "actualizado_en" to now,
            ),
        )
        return transaction
    }
}
