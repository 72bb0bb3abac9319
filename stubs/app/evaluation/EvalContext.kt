// Stand-in for the Firestore SDK's pipeline evaluation context.
package app.evaluation

class EvalContext
