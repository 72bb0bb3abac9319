package app.db.converters

import androidx.room.TypeConverter
import app.punch.error.PunchType

/** PunchType stored as its constant name. */
object Converters {
    @TypeConverter
    fun fromPunchType(type: PunchType?): String? = type?.name

    // Only null maps to null; any other text that is not a constant name throws.
    @TypeConverter
    fun toPunchType(value: String?): PunchType? = value?.let { PunchType.valueOf(it) }
}
