// Stand-in for an R8-named class placed in DataStore's shaded protobuf package (here foundation's SelectableInfo: b = raw start, c = raw end).
package androidx.datastore.preferences.protobuf

class k_2 {
    @JvmField
    val b: Int = 0

    @JvmField
    val c: Int = 0
}
