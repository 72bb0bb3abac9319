// Stand-in for the Firestore SDK's ViewSnapshot.
package query

class ResultSnapshot
