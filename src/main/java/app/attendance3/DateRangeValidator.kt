/*
 * Runs as a no-argument callback that checks a typed start and end date. When the range is in
 * order, it asks the view model to load history for that range in the enrollment's zone.
 */
package app.attendance3

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.ZoneId

class DateRangeValidator(
    private val viewModel: AdminViewModel,
    private val endDate: MutableState<String>,
    private val startDate: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val uiState: MutableState<AdminUiState>,
) : () -> Unit {
    override fun invoke() {
        // Text that is not in ISO yyyy-MM-dd form, including empty text, throws
        // DateTimeParseException.
        val end = LocalDate.parse(endDate.value)
        val start = LocalDate.parse(startDate.value)

        if (end.compareTo(start) < 0) {
            errorState.value =
                "La fecha final no puede ser anterior a la inicial"
        } else {
            errorState.value = null
            // Equal dates pass as a one-day range; without an enrollment zone, Europe/Madrid is
            // used.
            viewModel.loadHistory(
                LocalDate.parse(startDate.value),
                LocalDate.parse(endDate.value),
                ZoneId.of(
                    uiState.value.enrollment?.centerZoneId ?: "Europe/Madrid",
                ),
            )
        }
    }
}
