// Stand-in for the range check of the Firebase Timestamp that timestamp.Timestamp copies.
package timestamp

object Timestamps {
    fun validate(nanoseconds: Int, seconds: Long) {
        require(nanoseconds in 0 until 1000000000) { "Timestamp nanoseconds out of range: $nanoseconds" }
        require(seconds in -62135596800L until 253402300800L) { "Timestamp seconds out of range: $seconds" }
    }
}
