package app.punch.error

/** A punch that does not follow from the employee's state (a SALIDA while outside). */
object InvalidStateError : IllegalStateException() {
    private fun readResolve(): Any = InvalidStateError
}
