package app.domain

/** An employee to choose from, shown by [name] and sorted by [sortName]. */
data class EmployeeEntry(val id: String, val name: String, val sortName: String)

/** Orders employees by surnames and name, ignoring case and accents. */
object EmployeeNameComparator : Comparator<EmployeeEntry> {
    private val collator = java.text.Collator.getInstance(java.util.Locale("es", "ES")).apply { strength = java.text.Collator.PRIMARY }

    override fun compare(a: EmployeeEntry, b: EmployeeEntry): Int = collator.compare(a.sortName, b.sortName).takeIf { it != 0 } ?: a.id.compareTo(b.id)
}
