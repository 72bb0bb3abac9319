// Stand-in for an attendance screen state that only ActionClosure tag 14 reads (no job runs it).
package app.attendance

class AttendanceUiState(val isLoading: Boolean, val items: List<Any?>)
