/*
 * These are punch refusals whose message is shown to the employee. Each fixed case is a singleton
 * object whose readResolve returns itself, so a deserialized copy is the same instance.
 */
package app.punch.error

/** A punch refused for a reason the employee is shown as is. */
sealed class PunchException(message: String?) : Exception(message)

/**
 * With seconds 30, the message ends "en 30 segundos".
 */
class CooldownException(val seconds: Long) : PunchException("PIN bloqueado. Inténtelo de nuevo en $seconds segundos")

object DeviceLockedException : PunchException("La sesión está cerrada. Solicite al administrador que active el dispositivo") {
    private fun readResolve(): Any = DeviceLockedException
}

object DeviceNotActiveException : PunchException("El dispositivo está desactivado") {
    private fun readResolve(): Any = DeviceNotActiveException
}

object DeviceNotFoundException : PunchException("El dispositivo no está activado") {
    private fun readResolve(): Any = DeviceNotFoundException
}

object InvalidPinException : PunchException("Nombre o PIN incorrecto") {
    private fun readResolve(): Any = InvalidPinException
}

/**
 * It is built with null, so its message is null.
 */
object PunchNotAllowedException : PunchException(null) {
    private fun readResolve(): Any = PunchNotAllowedException
}
