package app.attendance3

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate

/**
 * Listener pour la sélection d'une date dans un [DatePickerDialog]. Convertit la date choisie
 * en chaîne ISO (`YYYY-MM-DD`) et la transmet via [onDateSelected].
 */
class DatePickListener(
    private val onDateSelected: (String) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months run 0 to 11 while LocalDate months run 1 to 12, so March arrives as 2.
        val date = LocalDate.of(year, month + 1, dayOfMonth)
        onDateSelected(date.toString())
    }
}
