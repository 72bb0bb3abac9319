// Stand-in for the DataStore data type whose version SuspendWork k5 (a library copy) compares.
package app.store

interface HoursSnapshot {
    val count: Int
}
