// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package i7

/** Play services base binder proxy (remote binder and interface descriptor; c(data, code) = transact). */
open class a_2(@JvmField val b: android.os.IBinder, @JvmField val c: String) {
    fun c(data: android.os.Parcel, code: Int) {
        throw UnsupportedOperationException()
    }
}
