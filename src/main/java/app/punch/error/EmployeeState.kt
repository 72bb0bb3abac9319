package app.punch.error

/** Presencia del empleado en el centro; se guarda por su nombre. */
enum class EmployeeState { INSIDE, OUTSIDE }
