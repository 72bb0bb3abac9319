// Stand-in for the DataStore state whose version SuspendWork's version check (case 5, a library copy) compares.
package app.store

interface StoreState {
    val version: Int
}
