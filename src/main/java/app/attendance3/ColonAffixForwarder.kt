package app.attendance3

class ColonAffixForwarder(
    private val next: (String) -> Unit,
    private val suffix: String,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (mode) {
            // With suffix "a:b" and value "x", mode 0 gives "x:b" and any other mode gives "a:x".
            0 -> next(value + ":" + suffix.substringAfter(':'))
            else -> next(suffix.substringBefore(':') + ":" + value)
        }
    }
}
