// Stand-in for the Firestore SDK's core Query.
package query

class QuerySpec
