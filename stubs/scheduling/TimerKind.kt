// Stand-in for the Firestore SDK's AsyncQueue.TimerId.
package scheduling

enum class TimerKind {
    RETRY_TRANSACTION
}
