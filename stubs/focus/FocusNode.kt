// Stand-in for Compose UI's focus requester node (its pending request).
package focus

class FocusNode {
    var pendingRequest: Any? = null
}
