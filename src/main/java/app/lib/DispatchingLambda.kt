/*
 * Converts, reads or builds a value from one argument, with the case chosen by kind. Every case
 * first casts its argument to the type it expects, so a wrong type fails with ClassCastException
 * before any work is done. Cases 0–13 move between packed geometry values and Compose animation
 * vectors, and most come in pairs that pack and unpack the same layout. Cases 14–20 act on or wrap
 * their argument. Cases 21–28 run SQL on a SQLiteConnection and map the rows to local entities,
 * and the default case picks a behavior from a device feature. The only state is the immutable
 * kind, so one instance can be called any number of times.
 */
package app.lib

import android.content.Context
import android.os.Process
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.attendance2.LocalMap
import app.attendance2.LocalReader
import app.behavior.LeanbackBehavior
import app.behavior.StandardBehavior
import app.constraint.ConstraintDelegates
import app.constraint.ConstraintScope
import app.constraint.ConstraintSizes
import app.constraint.ConstraintSlots
import app.db.converters.Converters
import app.defaults.VectorDefaults
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.handler.ExceptionEvent
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.logging.LogSource
import app.node.NodeAction
import app.punch.error.EmployeeState
import app.punch.error.SyncStatus
import app.result.HandledResult
import app.scroll.EdgeEffectConfig
import app.scroll.EdgeEffectFactory
import app.scroll.EdgeEffectLocals
import app.scroll.ScrollConstants
import app.unit.IntOffsetValue
import app.unit.IntSizeValue
import app.workflow.Stage

/**
 * Several single-argument lambda bodies merged into one class; [kind] selects the body.
 */
class DispatchingLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The captured argument is dropped; only kind is kept and used for dispatch.
     */
    constructor(captured: Any?, kind: Int) : this(kind)

    /**
     * Each branch returns directly. Any kind outside 0–28 falls through to the else branch, not to
     * an error.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Case 0: the high 32 bits of packedValue hold the raw bits of the first float and
                // the low 32 bits hold the second. For example, 0x400000003F800000 unpacks to
                // (2.0, 1.0).
                val size = input as PackedSize
                return AnimationVector2D(Float.fromBits((size.packedValue shr 32).toInt()),
                        Float.fromBits((size.packedValue and 0xffffffffL).toInt()))
            }
            1 -> {
                val vector = input as AnimationVector2D
                val first = vector.v1
                val second = vector.v2
                // The low word must be masked because widening a negative float's raw bits to Long
                // sign-extends. For -1.0f, 0xBF800000 becomes 0xFFFFFFFFBF800000, and without the
                // mask the OR would overwrite the first float with ones. Case 1 is the inverse of
                // case 0.
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedSize(packed)
            }
            2 -> {
                // Case 2 uses the same two-float layout as case 0, for offsets; case 3 packs it
                // back.
                val offset = input as PackedOffset
                return AnimationVector2D(Float.fromBits((offset.packedValue shr 32).toInt()),
                        Float.fromBits((offset.packedValue and 0xffffffffL).toInt()))
            }
            3 -> {
                val vector = input as AnimationVector2D
                val first = vector.v1
                val second = vector.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
            4 -> {
                // Case 4: the high word is the integer x and the low word is y. toInt on the
                // masked low word restores its sign, so 0xFFFFFFFB becomes -5 and then -5.0f.
                val offset = input as IntOffsetValue
                val packed = offset.packedValue
                return AnimationVector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            5 -> {
                val vector = input as AnimationVector2D
                // Case 5 rounds each component with Math.round, where halves go up: 2.5 becomes 3
                // and -2.5 becomes -2. It masks y so that a negative y cannot overwrite x.
                val packed = (Math.round(vector.v1).toLong() shl 32) or (Math.round(vector.v2).toLong() and 0xffffffffL)
                return IntOffsetValue(packed)
            }
            6 -> {
                val size = input as IntSizeValue
                val packed = size.packedValue
                return AnimationVector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            }
            7 -> {
                val vector = input as AnimationVector2D
                // Case 7 rounds and then clamps each side at 0, so an overshoot such as -0.6
                // rounds to -1 and is stored as 0. The result is never a negative size.
                val roundedWidth = Math.round(vector.v1)
                val width = if (roundedWidth < 0) 0 else roundedWidth
                val roundedHeight = Math.round(vector.v2)
                val height = if (roundedHeight < 0) 0 else roundedHeight
                return IntSizeValue((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
            }
            8 -> {
                // Case 8 maps the edges in left, top, right, bottom order onto v1–v4. Case 9
                // rebuilds the Rect in the same order, so the pair round-trips exactly.
                val bounds = input as Rect
                return AnimationVector4D(bounds.left, bounds.top, bounds.right, bounds.bottom)
            }
            9 -> {
                val vector = input as AnimationVector4D
                return Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }
            // Case 10 unwraps the single component as a Float.
            10 -> return (input as AnimationVector1D).value
            11 -> {
                // Case 11 returns HandledResult(true) for any ExceptionEvent, whatever its
                // content.
                input as ExceptionEvent
                LogSource::class.simpleName
                Process.myPid()
                return HandledResult(true)
            }
            12 -> {
                val offset = input as PackedOffset
                val packed = offset.packedValue
                // Masked bits equal to this constant mark an unspecified offset.
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L)
                    AnimationVector2D(Float.fromBits((packed shr 32).toInt()),
                            Float.fromBits((offset.packedValue and 0xffffffffL).toInt()))
                else VectorDefaults.unspecified
            }
            13 -> {
                val vector = input as AnimationVector2D
                val first = vector.v1
                val second = vector.v2
                val packed = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
            14 -> {
                (input as NodeAction).perform()
                return Unit
            }
            15 -> {
                // Cases 15 and 16 only cast their argument, which throws on a mismatched type, and
                // return Unit.
                input as GraphicsLayerScope
                return Unit
            }
            16 -> {
                input as Long
                return Unit
            }
            17 -> {
                // Case 17 reads the context, density and edge-effect config from the local map. It
                // returns null when no config is present, so callers must accept a null factory. A
                // null density is passed through unchanged.
                val locals = input as LocalMap
                val marker = ScrollConstants.marker
                val context = LocalReader.read(locals, LocalContext) as Context
                val density = LocalReader.read(locals, LocalDensity) as Density?
                val config = LocalReader.read(locals, EdgeEffectLocals.config) as EdgeEffectConfig?
                return if (config != null) EdgeEffectFactory(context, density, config.color, config.padding) else null
            }
            18 -> {
                // Case 18 links ConstraintSlots.slot to ConstraintSizes.fill inside the given
                // scope.
                val scope = input as ConstraintScope
                val fill = ConstraintSizes.fill
                val properties = ConstraintDelegates.properties
                val slot = ConstraintSlots.slot
                val property = ConstraintDelegates.properties[1]
                scope.link(slot, fill)
                return Unit
            }
            // Case 19 creates a ScrollState whose initial scroll position is the given Int.
            19 -> return ScrollState(input as Int)
            20 -> {
                // Case 20 forwards to the stage and returns whatever result() yields.
                val stage = input as Stage
                return stage.result()
            }
            21 -> {
                // Case 21: every column index is looked up by name before the first step, so a
                // missing column throws before any row is read.
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM device_enrollment LIMIT 1")
                try {
                    val tabletIdIndex = getColumnIndexOrThrow(statement, "tabletId")
                    val companyIdIndex = getColumnIndexOrThrow(statement, "companyId")
                    val centerIdIndex = getColumnIndexOrThrow(statement, "centerId")
                    val centerNameIndex = getColumnIndexOrThrow(statement, "centerName")
                    val centerZoneIdIndex = getColumnIndexOrThrow(statement, "centerZoneId")
                    val companyNameIndex = getColumnIndexOrThrow(statement, "companyName")
                    val deviceNameIndex = getColumnIndexOrThrow(statement, "deviceName")
                    val activeIndex = getColumnIndexOrThrow(statement, "active")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAtEpochMillis")
                    val modeIndex = getColumnIndexOrThrow(statement, "mode")
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val sessionClosedIndex = getColumnIndexOrThrow(statement, "sessionClosed")
                    var deviceEnrollmentLocalEntity: DeviceEnrollmentLocalEntity? = null
                    // LIMIT 1 and a single step give at most one entity, or null when the table is
                    // empty. Integer flags become true for any nonzero value. employeeId is the
                    // only column checked for NULL; the other text columns are read directly.
                    if (statement.step()) {
                        deviceEnrollmentLocalEntity = DeviceEnrollmentLocalEntity(statement.getText(tabletIdIndex), statement.getText(companyIdIndex), statement.getText(centerIdIndex), statement.getText(centerNameIndex), statement.getText(centerZoneIdIndex), statement.getText(companyNameIndex), statement.getText(deviceNameIndex), statement.getLong(activeIndex).toInt() != 0, statement.getLong(updatedAtIndex), statement.getText(modeIndex), if (statement.isNull(employeeIdIndex)) null else statement.getText(employeeIdIndex), statement.getLong(sessionClosedIndex).toInt() != 0)
                    }
                    return deviceEnrollmentLocalEntity
                } finally {
                    // Closing in finally releases the statement on the normal return and on any
                    // exception thrown by lookup or mapping.
                    statement.close()
                }
            }
            22 -> {
                val connection = input as SQLiteConnection
                // Case 22 runs the same query and row mapping as case 21.
                val statement = connection.prepare("SELECT * FROM device_enrollment LIMIT 1")
                try {
                    val tabletIdIndex = getColumnIndexOrThrow(statement, "tabletId")
                    val companyIdIndex = getColumnIndexOrThrow(statement, "companyId")
                    val centerIdIndex = getColumnIndexOrThrow(statement, "centerId")
                    val centerNameIndex = getColumnIndexOrThrow(statement, "centerName")
                    val centerZoneIdIndex = getColumnIndexOrThrow(statement, "centerZoneId")
                    val companyNameIndex = getColumnIndexOrThrow(statement, "companyName")
                    val deviceNameIndex = getColumnIndexOrThrow(statement, "deviceName")
                    val activeIndex = getColumnIndexOrThrow(statement, "active")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAtEpochMillis")
                    val modeIndex = getColumnIndexOrThrow(statement, "mode")
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val sessionClosedIndex = getColumnIndexOrThrow(statement, "sessionClosed")
                    var deviceEnrollmentLocalEntity: DeviceEnrollmentLocalEntity? = null
                    if (statement.step()) {
                        deviceEnrollmentLocalEntity = DeviceEnrollmentLocalEntity(statement.getText(tabletIdIndex), statement.getText(companyIdIndex), statement.getText(centerIdIndex), statement.getText(centerNameIndex), statement.getText(centerZoneIdIndex), statement.getText(companyNameIndex), statement.getText(deviceNameIndex), statement.getLong(activeIndex).toInt() != 0, statement.getLong(updatedAtIndex), statement.getText(modeIndex), if (statement.isNull(employeeIdIndex)) null else statement.getText(employeeIdIndex), statement.getLong(sessionClosedIndex).toInt() != 0)
                    }
                    return deviceEnrollmentLocalEntity
                } finally {
                    statement.close()
                }
            }
            23 -> {
                val connection = input as SQLiteConnection
                // Case 23 returns every employee sorted by name case-insensitively, or an empty
                // list when there are no rows. pinIterations is narrowed from Long to Int.
                val statement = connection.prepare("SELECT * FROM employees ORDER BY name COLLATE NOCASE")
                try {
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val companyIdIndex = getColumnIndexOrThrow(statement, "companyId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val activeIndex = getColumnIndexOrThrow(statement, "active")
                    val pinHashIndex = getColumnIndexOrThrow(statement, "pinHash")
                    val pinSaltIndex = getColumnIndexOrThrow(statement, "pinSalt")
                    val pinIterationsIndex = getColumnIndexOrThrow(statement, "pinIterations")
                    val pinAlgorithmIndex = getColumnIndexOrThrow(statement, "pinAlgorithm")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAtEpochMillis")
                    val firstNameIndex = getColumnIndexOrThrow(statement, "firstName")
                    val surname1Index = getColumnIndexOrThrow(statement, "surname1")
                    val surname2Index = getColumnIndexOrThrow(statement, "surname2")
                    val dniIndex = getColumnIndexOrThrow(statement, "dni")
                    val workdayTypeIndex = getColumnIndexOrThrow(statement, "workdayType")
                    val workScheduleIndex = getColumnIndexOrThrow(statement, "workSchedule")
                    val workingDaysIndex = getColumnIndexOrThrow(statement, "workingDays")
                    val deletingIndex = getColumnIndexOrThrow(statement, "deleting")
                    val arrayList = ArrayList<EmployeeLocalEntity>()
                    while (statement.step()) {
                        arrayList.add(EmployeeLocalEntity(statement.getText(employeeIdIndex), statement.getText(companyIdIndex), statement.getText(nameIndex), statement.getLong(activeIndex).toInt() != 0, statement.getText(pinHashIndex), statement.getText(pinSaltIndex), statement.getLong(pinIterationsIndex).toInt(), statement.getText(pinAlgorithmIndex), statement.getLong(updatedAtIndex), statement.getText(firstNameIndex), statement.getText(surname1Index), statement.getText(surname2Index), statement.getText(dniIndex), statement.getText(workdayTypeIndex), statement.getText(workScheduleIndex), statement.getText(workingDaysIndex), statement.getLong(deletingIndex).toInt() != 0))
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
            24 -> {
                val connection = input as SQLiteConnection
                // Case 24 uses the same mapping as case 23 but keeps only rows with active = 1.
                val statement = connection.prepare("SELECT * FROM employees WHERE active = 1 ORDER BY name COLLATE NOCASE")
                try {
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val companyIdIndex = getColumnIndexOrThrow(statement, "companyId")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val activeIndex = getColumnIndexOrThrow(statement, "active")
                    val pinHashIndex = getColumnIndexOrThrow(statement, "pinHash")
                    val pinSaltIndex = getColumnIndexOrThrow(statement, "pinSalt")
                    val pinIterationsIndex = getColumnIndexOrThrow(statement, "pinIterations")
                    val pinAlgorithmIndex = getColumnIndexOrThrow(statement, "pinAlgorithm")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAtEpochMillis")
                    val firstNameIndex = getColumnIndexOrThrow(statement, "firstName")
                    val surname1Index = getColumnIndexOrThrow(statement, "surname1")
                    val surname2Index = getColumnIndexOrThrow(statement, "surname2")
                    val dniIndex = getColumnIndexOrThrow(statement, "dni")
                    val workdayTypeIndex = getColumnIndexOrThrow(statement, "workdayType")
                    val workScheduleIndex = getColumnIndexOrThrow(statement, "workSchedule")
                    val workingDaysIndex = getColumnIndexOrThrow(statement, "workingDays")
                    val deletingIndex = getColumnIndexOrThrow(statement, "deleting")
                    val arrayList = ArrayList<EmployeeLocalEntity>()
                    while (statement.step()) {
                        arrayList.add(EmployeeLocalEntity(statement.getText(employeeIdIndex), statement.getText(companyIdIndex), statement.getText(nameIndex), statement.getLong(activeIndex).toInt() != 0, statement.getText(pinHashIndex), statement.getText(pinSaltIndex), statement.getLong(pinIterationsIndex).toInt(), statement.getText(pinAlgorithmIndex), statement.getLong(updatedAtIndex), statement.getText(firstNameIndex), statement.getText(surname1Index), statement.getText(surname2Index), statement.getText(dniIndex), statement.getText(workdayTypeIndex), statement.getText(workScheduleIndex), statement.getText(workingDaysIndex), statement.getLong(deletingIndex).toInt() != 0))
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
            25 -> {
                val connection = input as SQLiteConnection
                // Case 25 lists punches waiting for a first or repeated send, oldest first. Rows
                // in SYNCING are not included.
                val statement = connection.prepare("SELECT * FROM punches WHERE syncStatus IN ('PENDING','ERROR') ORDER BY createdLocallyAtEpochMillis ASC")
                try {
                    val punchIdIndex = getColumnIndexOrThrow(statement, "punchId")
                    val companyIdIndex = getColumnIndexOrThrow(statement, "companyId")
                    val centerIdIndex = getColumnIndexOrThrow(statement, "centerId")
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val employeeNameSnapshotIndex = getColumnIndexOrThrow(statement, "employeeNameSnapshot")
                    val tabletIdIndex = getColumnIndexOrThrow(statement, "tabletId")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val deviceInstantIndex = getColumnIndexOrThrow(statement, "deviceInstantEpochMillis")
                    val deviceZoneIdIndex = getColumnIndexOrThrow(statement, "deviceZoneId")
                    val utcOffsetMinutesIndex = getColumnIndexOrThrow(statement, "utcOffsetMinutes")
                    val serverInstantIndex = getColumnIndexOrThrow(statement, "serverInstantEpochMillis")
                    val createdLocallyIndex = getColumnIndexOrThrow(statement, "createdLocallyAtEpochMillis")
                    val syncStatusIndex = getColumnIndexOrThrow(statement, "syncStatus")
                    val syncAttemptsIndex = getColumnIndexOrThrow(statement, "syncAttempts")
                    val lastSyncErrorIndex = getColumnIndexOrThrow(statement, "lastSyncError")
                    val conflictReasonIndex = getColumnIndexOrThrow(statement, "conflictReason")
                    val automaticIndex = getColumnIndexOrThrow(statement, "automatic")
                    val localizacionIndex = getColumnIndexOrThrow(statement, "localizacion")
                    val automaticEventKeyIndex = getColumnIndexOrThrow(statement, "automaticEventKey")
                    val arrayList = ArrayList<PunchLocalEntity>()
                    while (statement.step()) {
                        val punchId = statement.getText(punchIdIndex)
                        val companyId = statement.getText(companyIdIndex)
                        val centerId = statement.getText(centerIdIndex)
                        val employeeId = statement.getText(employeeIdIndex)
                        val employeeNameSnapshot = statement.getText(employeeNameSnapshotIndex)
                        val tabletId = statement.getText(tabletIdIndex)
                        // A NULL type is passed to toPunchType as null and not read as text.
                        val type = Converters.toPunchType(if (statement.isNull(typeIndex)) null else statement.getText(typeIndex))
                        // When toPunchType returns null, the whole read fails with
                        // IllegalStateException and no partial list is returned.
                        if (type == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.elnetix.inosclock.domain.model.PunchType', but it was NULL.")
                        }
                        // SyncStatus.valueOf throws IllegalArgumentException when the stored text
                        // names no constant. Nullable columns are checked with isNull first and
                        // passed as null.
                        arrayList.add(PunchLocalEntity(punchId, companyId, centerId, employeeId, employeeNameSnapshot, tabletId, type, statement.getLong(deviceInstantIndex), statement.getText(deviceZoneIdIndex), statement.getLong(utcOffsetMinutesIndex).toInt(), if (statement.isNull(serverInstantIndex)) null else statement.getLong(serverInstantIndex), statement.getLong(createdLocallyIndex), SyncStatus.valueOf(statement.getText(syncStatusIndex)), statement.getLong(syncAttemptsIndex).toInt(), if (statement.isNull(lastSyncErrorIndex)) null else statement.getText(lastSyncErrorIndex), if (statement.isNull(conflictReasonIndex)) null else statement.getText(conflictReasonIndex), statement.getLong(automaticIndex).toInt() != 0, if (statement.isNull(localizacionIndex)) null else statement.getText(localizacionIndex), if (statement.isNull(automaticEventKeyIndex)) null else statement.getText(automaticEventKeyIndex)))
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
            26 -> {
                val connection = input as SQLiteConnection
                // Case 26 returns every SYNCING punch to PENDING. One step runs the whole UPDATE,
                // however many rows match.
                val statement = connection.prepare("UPDATE punches SET syncStatus = 'PENDING' WHERE syncStatus = 'SYNCING'")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            27 -> {
                val connection = input as SQLiteConnection
                // Case 27 counts SYNCING rows as well, unlike the list in case 25, so the count
                // can exceed that list's size. COUNT(*) yields one row, so the 0 default only
                // remains if step returns false.
                val statement = connection.prepare("SELECT COUNT(*) FROM punches WHERE syncStatus IN ('PENDING','SYNCING','ERROR')")
                var count = 0
                try {
                    if (statement.step()) {
                        count = statement.getLong(0).toInt()
                    }
                    return count
                } finally {
                    statement.close()
                }
            }
            28 -> {
                val connection = input as SQLiteConnection
                // Case 28 lists employees marked INSIDE whose last punch was an ENTRADA with a
                // recorded id. Here a null lastType from the converter is kept rather than
                // rejected, unlike case 25.
                val statement = connection.prepare("SELECT * FROM employee_states WHERE state = 'INSIDE' AND lastType = 'ENTRADA' AND lastPunchId IS NOT NULL")
                try {
                    val employeeIdIndex = getColumnIndexOrThrow(statement, "employeeId")
                    val stateIndex = getColumnIndexOrThrow(statement, "state")
                    val lastPunchIdIndex = getColumnIndexOrThrow(statement, "lastPunchId")
                    val lastTypeIndex = getColumnIndexOrThrow(statement, "lastType")
                    val lastDeviceInstantIndex = getColumnIndexOrThrow(statement, "lastDeviceInstantEpochMillis")
                    val arrayList = ArrayList<EmployeeStateLocalEntity>()
                    while (statement.step()) {
                        val employeeId = statement.getText(employeeIdIndex)
                        // EmployeeState.valueOf throws IllegalArgumentException when the stored
                        // state names no constant.
                        val state = EmployeeState.valueOf(statement.getText(stateIndex))
                        val lastPunchId = if (statement.isNull(lastPunchIdIndex)) null else statement.getText(lastPunchIdIndex)
                        val lastType = Converters.toPunchType(if (statement.isNull(lastTypeIndex)) null else statement.getText(lastTypeIndex))
                        arrayList.add(EmployeeStateLocalEntity(employeeId, state, lastPunchId, lastType, if (statement.isNull(lastDeviceInstantIndex)) null else statement.getLong(lastDeviceInstantIndex)))
                    }
                    return arrayList
                } finally {
                    statement.close()
                }
            }
            else -> {
                // The default case returns LeanbackBehavior.instance when the device reports the
                // android.software.leanback feature, and StandardBehavior.instance otherwise.
                val locals = input as LocalMap
                val behavior: Any
                if (!(LocalReader.read(locals, LocalContext) as Context).packageManager
                                .hasSystemFeature("android.software.leanback")) {
                    behavior = StandardBehavior.instance
                } else {
                    behavior = LeanbackBehavior.instance
                }
                return behavior
            }
        }
    }
}
