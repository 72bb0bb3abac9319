// Stand-in for the Firestore SDK's pipeline/query definition (its stages as filters).
package query

class QueryDefinition {
    val filters: List<Any?> = emptyList()
}
