// Stand-in for an R8-generated when-mapping table of the Firestore SDK's pipeline evaluation (String type checks).
package app.query2

object StringTypeMappings {
    @JvmField
    val table: IntArray = IntArray(0)
}
