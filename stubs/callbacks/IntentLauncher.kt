// Stand-in for activity-compose's ManagedActivityResultLauncher (launch).
package callbacks

class IntentLauncher {
    fun launch(input: Any?) {
        throw UnsupportedOperationException()
    }
}
