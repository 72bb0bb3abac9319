// Stand-in for an R8-generated when-mapping table of the Firestore SDK's pipeline evaluation (Comparable type checks).
package app.query2

object ComparableTypeMappings {
    @JvmField
    val table: IntArray = IntArray(0)
}
