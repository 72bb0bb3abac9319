// Stand-in for the Firestore SDK's TransactionRunner.
package transaction

class TransactionAttempt(val kind: Int) {
    var completion: Any? = null
    var queue: Any? = null
    var remote: Any? = null
    var updateFunction: Any? = null
    var remainingAttempts: Int = 0
    var backoff: Any? = null
}
