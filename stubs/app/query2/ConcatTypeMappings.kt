// Stand-in for an R8-generated when-mapping table of the Firestore SDK's pipeline evaluation (Concat type checks).
package app.query2

object ConcatTypeMappings {
    @JvmField
    val table: IntArray = IntArray(0)
}
