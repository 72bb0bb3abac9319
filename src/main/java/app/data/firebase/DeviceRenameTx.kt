package app.data.firebase

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

/**
 * Transacción que renombra una tablet ya registrada de forma atómica.
 *
 * Reserva el nombre nuevo en [nameRef], actualiza el nombre en el registro
 * principal [deviceRef] y borra la reserva del nombre anterior en
 * `nombres_dispositivos` si pertenecía a esta tablet. Si el nombre nuevo ya lo usa
 * otra tablet de la empresa, la transacción aborta con [IllegalArgumentException].
 */
class DeviceRenameTx(
    val deviceRef: DocumentReference,
    val nameRef: DocumentReference,
    val tabletId: String,
    val companyId: String,
    val deviceName: String,
    val repository: CompanyEmployeeRepository,
) : Transaction.Function<Any?> {

    /**
     * The reads of deviceRef, nameRef and the old name reservation all happen before the first
     * write.
     */
    override fun apply(transaction: Transaction): Any? {
        val existingDevice = transaction.get(deviceRef)
        val nameHolder = transaction.get(nameRef).getString("tablet_id")
        // A free name, or one this tablet already holds, lets the rename continue. Any other
        // holder aborts the transaction before anything is written.
        if (nameHolder != null && nameHolder != tabletId) {
            throw IllegalArgumentException("Ya hay otro dispositivo con ese nombre en esta empresa")
        }

        // A blank or absent stored name means there is no old reservation to release.
        val currentDeviceName = existingDevice.getString("nombre")?.takeUnless { it.isBlank() }
        val oldNameRef = currentDeviceName
            ?.let { previousName ->
                repository.firestore
                    .collection("nombres_dispositivos")
                    .document(deviceNameDocumentId(companyId, previousName))
            }
        val oldNameSnapshot = oldNameRef?.let(transaction::get)
        // The old reservation is removed only when it differs from the new one and still points to
        // this tablet, so a name another tablet has claimed is left untouched.
        if (
            oldNameRef != null &&
            oldNameRef != nameRef &&
            oldNameSnapshot?.getString("tablet_id") == tabletId
        ) {
            // Borra la reserva del nombre anterior dentro de la misma transacción
            transaction.delete(oldNameRef)
        }
        transaction.set(
            nameRef,
            mapOf(
                "tablet_id" to tabletId,
                "empresa_id" to companyId,
                "nombre_clave" to deviceNameKey(deviceName),
            ),
        )
        transaction.update(
            deviceRef,
            mapOf(
                "nombre" to deviceName,
                "nombre_clave" to deviceNameKey(deviceName),
                "actualizado_en" to FieldValue.serverTimestamp(),
            ),
        )

        return transaction
    }
}
