// Stand-in for WorkManager's ConstraintsState.ConstraintsNotMet (the stop reason).
package app.work.constraints

class b_2(@JvmField val reason: Int)
