package app.util

import app.punch.error.PunchException
import app.punch.error.SyncStatus
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import kotlinx.coroutines.TimeoutCancellationException
import java.io.IOException

/**
 * Turns failures into Spanish text for the user. Raw exception text is shown only for
 * PunchException, or when it is an exact entry in knownMessages.
 */
internal object ErrorMessages {

    // Messages that are already meant for the user and may be shown as they are
    private val knownMessages = setOf(
        "El nombre del dispositivo es obligatorio",
        "No hay empleados para exportar",
        "Indique un nombre de dispositivo de hasta 80 caracteres, sin barras ni caracteres de control",
        "Hay varios dispositivos con ese nombre. Asigne nombres únicos antes de recuperarlos",
        "Ese nombre pertenece a otro centro, modo o empleado. Use su configuración original u otro nombre",
        "Ya hay otro dispositivo con ese nombre en esta empresa",
        "El código de confirmación no coincide",
        "Este empleado está pendiente de eliminación",
        "El empleado no pertenece a la empresa del administrador",
        "No se pudo generar un identificador único. Inténtelo de nuevo",
        "Seleccione al menos un día de trabajo",
        "El horario no coincide con el tipo de jornada",
        "Seleccione un horario válido",
        "El inicio y el fin de cada tramo deben ser distintos",
        "Los tramos deben estar ordenados y completar una jornada de menos de 24 horas",
        "El nombre es obligatorio",
        "El primer apellido es obligatorio",
        "El DNI es obligatorio",
        "El PIN es obligatorio para un empleado nuevo",
        "El PIN debe contener exactamente cuatro dígitos",
        "Inicio de sesión fallido",
        "La cuenta no dispone de permisos de administrador",
        "Modo de dispositivo inválido",
        "Seleccione un empleado",
        "Nombre o PIN incorrecto",
        "Este móvil está vinculado a otro empleado",
        "Dispositivo no activado",
        "El dispositivo no está activado",
        "El dispositivo está desactivado",
        "La sesión está cerrada. Solicite al administrador que active el dispositivo",
        "No se pudo obtener la ubicación precisa",
        "Conceda ubicación precisa para fichar desde el móvil",
        "Active la ubicación del móvil para fichar",
        "Sin ubicación",
        "No se pudo obtener la ubicación. Compruebe la cobertura y vuelva a intentarlo",
        "La ubicación no es suficientemente reciente o precisa. Inténtelo de nuevo",
        "No hay fichajes para exportar",
        "No se pudo abrir el archivo de destino",
        "Conceda acceso a alarmas exactas para activar la salida automática",
        "El intervalo de fechas no es válido",
        "Sincronice los fichajes pendientes antes de vincular este dispositivo a otra empresa, centro o empleado",
    )

    /**
     * Branch order matters: the first matching type wins, so a subclass listed after its parent is
     * never reached. A PunchException shows its own message, and a fixed text only when that
     * message is null. Firebase Auth errors are matched on the errorCode string. Firestore errors
     * are matched on the name of their code, so an unlisted code gets the generic database text.
     * Both FirebaseNetworkException and IOException give the same no-connection text as the network codes. In the last
     * branch, any other exception shows its message only if it matches a knownMessages entry
     * exactly, including accents and punctuation. So new text meant for users must be added to
     * that set, or the generic fallback appears instead.
     */
    fun messageFor(throwable: Throwable): String = when (throwable) {
        is PunchException -> throwable.message ?: "No se pudo registrar el fichaje"

        is FirebaseAuthException -> when (throwable.errorCode) {
            "ERROR_NETWORK_REQUEST_FAILED" ->
                "No hay conexión con el servidor. Compruebe Internet y vuelva a intentarlo"

            "ERROR_TOO_MANY_REQUESTS" ->
                "Demasiados intentos. Espere unos minutos y vuelva a intentarlo"

            "ERROR_USER_DISABLED" ->
                "Esta cuenta está desactivada. Contacte con el administrador"

            "ERROR_USER_TOKEN_EXPIRED",
            "ERROR_INVALID_USER_TOKEN",
            ->
                "La sesión ha caducado. Inicie sesión de nuevo"

            "ERROR_OPERATION_NOT_ALLOWED" ->
                "Este método de inicio de sesión no está habilitado en Firebase. Contacte con el administrador"

            "ERROR_INVALID_EMAIL" ->
                "Introduzca un correo electrónico válido"

            "ERROR_USER_NOT_FOUND",
            "ERROR_WRONG_PASSWORD",
            "ERROR_INVALID_CREDENTIAL",
            "ERROR_INVALID_LOGIN_CREDENTIALS",
            ->
                "Correo o contraseña incorrectos"

            else ->
                "No se pudo iniciar sesión. Compruebe sus datos y vuelva a intentarlo"
        }

        is FirebaseFirestoreException -> when (throwable.code.name) {
            "UNAVAILABLE", "DEADLINE_EXCEEDED" ->
                "No hay conexión con el servidor. Compruebe Internet y vuelva a intentarlo"

            "PERMISSION_DENIED" ->
                "No se ha autorizado el acceso a la base de datos. El " +
                    "administrador debe revisar la activación del dispositivo, " +
                    "las reglas de Firestore y App Check"

            "UNAUTHENTICATED" ->
                "La sesión no es válida. Inicie sesión de nuevo"

            "RESOURCE_EXHAUSTED" ->
                "El servidor está ocupado. Espere unos minutos y vuelva a intentarlo"

            "FAILED_PRECONDITION" ->
                "La base de datos necesita una configuración adicional. Contacte con el administrador"

            else ->
                "No se pudo completar la operación en la base de datos. Inténtelo de nuevo"
        }

        is FirebaseTooManyRequestsException ->
            "Demasiados intentos. Espere unos minutos y vuelva a intentarlo"

        is FirebaseNetworkException,
        is IOException,
        ->
            "No hay conexión con el servidor. Compruebe Internet y vuelva a intentarlo"

        is TimeoutCancellationException ->
            "La operación ha tardado demasiado. Compruebe la conexión y la ubicación, y vuelva a intentarlo"

        is SecurityException ->
            "Falta un permiso del dispositivo. Revise los permisos de la aplicación"

        else ->
            throwable.message
                ?.takeIf { it in knownMessages }
                ?: "No se pudo completar la operación. Inténtelo de nuevo"
    }

    /**
     * There is no else branch, so every SyncStatus value must be listed. A new status will not
     * compile until it gets a label here.
     */
    fun syncStatusText(status: SyncStatus): String = when (status) {
        SyncStatus.SYNCED -> "Sincronizado"
        SyncStatus.SYNCING -> "Sincronizando"
        SyncStatus.PENDING -> "Pendiente"
        SyncStatus.CONFLICT -> "Conflicto de fichajes"
        SyncStatus.ERROR -> "Error de sincronización"
    }
}
