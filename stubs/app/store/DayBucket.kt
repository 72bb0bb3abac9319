// Stand-in for the versioned DataStore state that SuspendWork k5 (a library copy) tests for.
package app.store

class DayBucket(override val count: Int) : HoursSnapshot
