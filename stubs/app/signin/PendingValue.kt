// Stand-in for a library holder whose value SyncCoroutine case 4 passes to its block.
package app.signin

class PendingValue {
    var value: Any? = null
}
