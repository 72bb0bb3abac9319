// Stand-in for the DataStore internal that SyncCoroutine k5 initializes.
package app.signin

class ValueStore {
    fun initialize(scope: InitScope): Unit = throw UnsupportedOperationException()
}
