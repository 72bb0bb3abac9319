package app.punch.error

import java.time.DayOfWeek

/** Datos completos del empleado. */
data class EmployeeDetails(
    val firstName: String,
    val surname1: String,
    val surname2: String,
    val dni: String,
    val workdayType: WorkdayType,
    val workSchedule: String,
    val workingDays: Set<DayOfWeek>,
) { fun fullName(): String = listOf(firstName, surname1, surname2).filter { it.isNotBlank() }.joinToString(" ") { it.trim() } }
