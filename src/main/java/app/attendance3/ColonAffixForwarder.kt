package app.attendance3

class ColonAffixForwarder(
    private val next: (String) -> Unit,
    private val time: String,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (mode) {
            // With time "a:b" and value "x", mode 0 gives "x:b" and any other mode gives "a:x".
            0 -> next(value + ":" + time.substringAfter(':'))
            else -> next(time.substringBefore(':') + ":" + value)
        }
    }
}
