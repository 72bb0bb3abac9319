// Stand-in for an attendance screen state that only ActionClosure k14 reads (no job runs it).
package app.attendance

class AttendanceUiState(val isLoading: Boolean, val items: List<Any?>)
