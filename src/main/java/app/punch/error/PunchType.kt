package app.punch.error

/** Tipo de fichaje; se guarda por su nombre. */
enum class PunchType { ENTRADA, SALIDA }
