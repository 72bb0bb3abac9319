// Stand-in for the Firestore SDK's UserData.ParseAccumulator (field mask, data source, transforms).
package userdata

class ParseAccumulator(val source: Int) {
    val fieldMask: Any = HashSet<Any?>()
    val transforms: Any = ArrayList<Any?>()
}
