// Stand-in for a play-services parcel codec (marker = a static read; writeParcelable).
package remote

object ParcelHelper {
    @JvmField
    val marker: Any? = null

    fun writeParcelable(parcel: android.os.Parcel, request: request.ServiceRequest) {
        throw UnsupportedOperationException()
    }
}
