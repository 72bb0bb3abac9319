// Stand-in for the Firestore SDK's UserData.ParseContext accumulator under its R8 name (b = data source).
package c6

class b_2 {
    @JvmField
    val b: Int = 0
}
