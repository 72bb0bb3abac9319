// Stand-in for WorkManager's ConstraintsState.ConstraintsMet (a = the instance).
package app.work.constraints

class a_2 private constructor() : c_2 {
    companion object {
        @JvmField
        val a = a_2()
    }
}
