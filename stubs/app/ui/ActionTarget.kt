// Stand-in for the target that SyncCoroutine case 7 runs a request on (not identified).
package app.ui

import app.request.ActionRequest

class ActionTarget {
    fun run(request: ActionRequest): Unit = throw UnsupportedOperationException()
}
