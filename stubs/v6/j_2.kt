// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package v6

/** A parcelable request payload of a play-services call. */
class j_2 {
    fun writeToParcel(parcel: android.os.Parcel, flags: Int) {}
}
