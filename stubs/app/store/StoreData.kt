// Stand-in for the DataStore data state that SuspendWork's version check (case 5, a library copy) tests for.
package app.store

class StoreData(override val version: Int) : StoreState
