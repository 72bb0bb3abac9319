// Stand-in for the admin home tile content (kind, nav controller, screen state) that only ActionClosure tag 15 builds (no job runs it).
package app.attendance

class GridItemContent(val kind: Int, val navController: r4.v_2, val screenState: AttendanceScreenState)
