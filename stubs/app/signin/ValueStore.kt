// Stand-in for the DataStore internal that SyncCoroutine case 5 initializes.
package app.signin

class ValueStore {
    fun initialize(scope: InitScope): Unit = throw UnsupportedOperationException()
}
