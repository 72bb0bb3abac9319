// Stand-in for the admin home screen state that only ActionClosure tag 15 passes on (no job runs it).
package app.attendance

class AttendanceScreenState
