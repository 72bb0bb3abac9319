// Stand-in for the Firestore SDK's pipeline evaluation result holding one value.
package app.query2

class ValueResult(val result: Any?)
