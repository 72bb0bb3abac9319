/*
 * Extension functions that store synced punches only for employees that are still present locally
 * and not marked deleting, and that carry out two admin actions on AdminViewModel. Confirming a
 * deletion checks the typed code and the session company, then removes the employee remotely and
 * updates the UI state. Renaming a terminal updates the device and reloads it by this terminal's
 * uid. Both admin actions end with restartTimer.
 */
package app.data.firebase

import app.attendance3.AdminViewModel
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.PunchLocalEntity
import w4.c0_2
import y4.n_2

private suspend fun DeviceSyncRepository.syncCompanyPunches(
    tablet: DeviceEnrollmentLocalEntity,
    punches: ArrayList<PunchLocalEntity>
) {
    // Example: employees A (deleting) and B, punches for A, B and C: only B's punch is inserted.
    val allowed = database.employeeDao().getEmployees(tablet.companyId)
        .filterNot { it.deleting }
        .map { it.employeeId }
        .toSet()

    database.punchDao().insertOrIgnore(
        punches.filter { it.employeeId in allowed }
    )
}
private suspend fun DeviceSyncRepository.syncPunchForEmployee(
    employee: EmployeeLocalEntity,
    punch: PunchLocalEntity
) {
    // Silently drops the punch when the employee is missing locally or flagged deleting.
    val local = database.employeeDao().getEmployee(employee.employeeId) ?: return
    if (local.deleting) return

    database.punchDao().insertOrIgnore(listOf(punch))
}
private suspend fun n_2.runSyncRequest(
    request: c0_2,
    block: suspend (Any?) -> Any?
): Any? {
    return e(request, block)
}
suspend fun AdminViewModel.confirmEmployeeDeletion(input: String) {
    val request = requireNotNull(uiState.value.deletion)
    // The comparison is exact, so case or whitespace differences fail with
    // IllegalArgumentException.
    require(input == request.code) { "El código de confirmación no coincide" }

    val companyId = requireNotNull(uiState.value.session).companyId
    // Blocks deleting an employee that is not in the admin's session company.
    require(
        uiState.value.employees
            .any { it.employeeId == request.employeeId && it.companyId == companyId }
    ) { "El empleado no pertenece a la empresa del administrador" }

    admin.removeEmployee(companyId, request.employeeId)
    // Runs only after removeEmployee returns, so a throwing call leaves the list untouched.
    uiState.value = uiState.value.copy(employees = uiState.value.employees.filterNot { it.employeeId == request.employeeId })
    discardShareFile()

    // Re-reads the state so the employees update above is kept when deletion is cleared.
    val current = uiState.value
    uiState.value = current.copy(
        deletion = null,
        enrollmentEmployees = uiState.value.enrollmentEmployees.filterNot {
            it.id == request.employeeId
        }
    )

    restartTimer()
}
internal suspend fun AdminViewModel.renameTerminal(input: String) {
    val request = requireNotNull(uiState.value.enrollment)

    admin.updateDevice(
        tabletId = request.tabletId,
        deviceName = input
    )

    // Reloads this terminal's own device record after the rename.
    val deviceUid = deviceSync.getOrCreateTerminalUid()
    deviceSync.loadDevice(deviceUid)
    restartTimer()
}
