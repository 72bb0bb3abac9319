// Stand-in for a play-services parcelable request under its R8 name.
package h7

class m_2 {
    fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        throw UnsupportedOperationException()
    }
}
