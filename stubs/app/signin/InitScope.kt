// Stand-in for DataStore's InitializerApi-like scope that SyncCoroutine case 5 passes to ValueStore.initialize.
package app.signin

class InitScope
