/*
 * Holds the employee id, name and code for a pending deletion.
 */
package app.attendance3

data class EmployeeDeletion(
    val employeeId: String,
    val name: String,
    val code: String,
)
