// Stand-in for androidx.collection's MutableLongList under its R8 name (a = content, b = size).
package i

class z_2(capacity: Int) {
    @JvmField
    var a: LongArray = LongArray(capacity)

    @JvmField
    var b: Int = 0
}
