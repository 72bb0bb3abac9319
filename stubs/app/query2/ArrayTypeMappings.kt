// Stand-in for an R8-generated when-mapping table of the Firestore SDK's pipeline evaluation (Array type checks).
package app.query2

object ArrayTypeMappings {
    @JvmField
    val table: IntArray = IntArray(0)
}
