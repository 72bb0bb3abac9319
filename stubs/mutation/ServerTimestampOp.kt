// Stand-in for the Firestore SDK's ServerTimestampOperation (INSTANCE).
package mutation

class ServerTimestampOp private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ServerTimestampOp()
    }
}
