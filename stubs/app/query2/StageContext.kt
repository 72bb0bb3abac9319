// Stand-in for the Firestore SDK's pipeline stage evaluation context.
package app.query2

class StageContext(val pipeline: Any?)
