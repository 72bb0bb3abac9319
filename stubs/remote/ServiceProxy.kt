// Stand-in for a play-services service proxy (descriptor, transact).
package remote

class ServiceProxy(val descriptor: String) {
    fun transact(data: android.os.Parcel, code: Int) {
        throw UnsupportedOperationException()
    }
}
