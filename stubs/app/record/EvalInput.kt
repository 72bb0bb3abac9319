// Stand-in for the Firestore SDK's pipeline stage input document.
package app.record

class EvalInput
