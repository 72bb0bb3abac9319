/*
 * Room entity for an employee with PIN hash parameters, name parts and schedule data kept as raw
 * strings. Helpers turn these into a display name, a parsed WorkSchedule and a set of working
 * days. Parsing happens only on demand, so bad stored values come back as null or skipped entries
 * and the row still loads.
 */
package app.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.punch.error.WorkSchedule
import app.punch.error.WorkdayType
import app.schedule.WorkScheduleParser
import java.time.DayOfWeek

@Entity(
    tableName = "employees",
    indices = [Index("companyId"), Index("active", "name")],
)
/**
 * fullName drops blank parts before joining, so firstName blank, name "Ana", surname1 "Ruiz" and
 * surname2 blank give "Ana Ruiz".
 */
data class EmployeeLocalEntity(
    @PrimaryKey val employeeId: String,
    val companyId: String,
    val name: String,
    val active: Boolean,
    val pinHash: String,
    val pinSalt: String,
    val pinIterations: Int,
    val pinAlgorithm: String,
    val updatedAtEpochMillis: Long,
    @ColumnInfo(defaultValue = "") val firstName: String,
    @ColumnInfo(defaultValue = "") val surname1: String,
    @ColumnInfo(defaultValue = "") val surname2: String,
    @ColumnInfo(defaultValue = "") val dni: String,
    @ColumnInfo(defaultValue = "CONTINUA") val workdayType: String,
    @ColumnInfo(defaultValue = "") val workSchedule: String,
    @ColumnInfo(defaultValue = "") val workingDays: String,
    @ColumnInfo(defaultValue = "0") val deleting: Boolean,
) {
    // Falls back to the stored name when no first name is set.
    val fullName: String
        get() = listOf(firstName.ifBlank { name }, surname1, surname2)
            .filter(String::isNotBlank)
            .joinToString(" ")

    /**
     * runCatching turns both a workdayType that names no WorkdayType constant and any parser
     * exception into null; valueOf matches case-sensitively, so a lowercase spelling also yields
     * null.
     */
    fun toWorkSchedule(): WorkSchedule? = runCatching {
        WorkScheduleParser.parse(WorkdayType.valueOf(workdayType), workSchedule)
    }.getOrNull()

    // Comma-separated ISO day numbers (1 = Monday .. 7 = Sunday); invalid entries are skipped.
    fun parseWorkingDays(): Set<DayOfWeek> = workingDays
        .split(',')
        .mapNotNull { value ->
            value.toIntOrNull()
                ?.takeIf { it in 1..7 }
                ?.let(DayOfWeek::of)
        }
        .toSet()
}
