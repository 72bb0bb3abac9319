package app.punch.error

/** An ENTRADA for an employee who is already inside. */
object AlreadyInsideException : IllegalStateException() {
    private fun readResolve(): Any = AlreadyInsideException
}
