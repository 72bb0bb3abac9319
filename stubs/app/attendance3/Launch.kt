// Stand-in for the missing suspend block that DeviceActionLambda names Launch and hands to launchTask.
package app.attendance3

import app.punch.error.EmployeeDetails

class Launch(
    val viewModel: AdminViewModel,
    val first: String?,
    val details: EmployeeDetails,
    val second: String?,
    val flag: Boolean,
    val callback: StateCallback,
    val completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke(): Unit = throw UnsupportedOperationException()
}
