/*
 * Stores a point in time as whole seconds plus a nanosecond part, checked by Timestamps.validate
 * on every construction, including parcel reads. Ordering, equality, hashing, Date conversion and
 * parcelling all derive from these two fields.
 */
package timestamp

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Timestamp(
    val nanoseconds: Int,
    val seconds: Long
) : Comparable<Timestamp>, Parcelable {
    init {
        Timestamps.validate(nanoseconds, seconds)
    }

    constructor(date: Date) : this(nanosecondsOf(date), secondsOf(date))

    /**
     * Compares seconds first and uses nanoseconds only to break ties, so equals and compareTo
     * agree.
     */
    fun compareTimestamps(other: Timestamp): Int {
        val props = arrayOf<(Timestamp) -> Comparable<*>?>(Timestamp::seconds, Timestamp::nanoseconds)
        val indices = 0 until 2
        for (index in indices) {
            val prop = props[index]
            val result = compareValues(prop(this), prop(other))
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    fun toDate(): Date {
        // Sub-millisecond nanoseconds are truncated, so 1,999,999 ns adds only 1 ms.
        return Date(seconds * 1000 + nanoseconds / 1000000)
    }

    override operator fun compareTo(other: Timestamp): Int {
        return compareTimestamps(other)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is Timestamp && compareTimestamps(other) == 0)
    }

    override fun hashCode(): Int {
        // Mixes the low and high 32 bits of seconds with nanoseconds, so timestamps that compare
        // equal also hash equally.
        return (seconds.toInt() * 1369 + (seconds shr 32).toInt()) * 37 + nanoseconds
    }

    override fun toString(): String {
        return "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes seconds then nanoseconds, and TimestampCreator reads them in this same order.
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timestamp> = TimestampCreator()

        private fun nanosecondsOf(date: Date): Int {
            var nanos = (date.time % 1000 * 1000000).toInt()
            if (nanos < 0) {
                nanos += 1000000000
            }
            return nanos
        }

        /**
         * For date.time = -1500, integer division gives -1 s with a -500 ms remainder. The
         * negative remainder drops one more second to -2, and nanosecondsOf adds 1e9 to get
         * 500,000,000 ns, so the result is -2 s + 0.5 s = -1.5 s.
         */
        private fun secondsOf(date: Date): Long {
            val seconds = date.time / 1000
            val nanos = (date.time % 1000 * 1000000).toInt()

            var wholeSeconds = seconds
            if (nanos < 0) {
                wholeSeconds--
            }
            return wholeSeconds
        }
    }
}
