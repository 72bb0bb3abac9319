// Stand-in for WorkManager's ConstraintsState under its R8 name (a_2 = ConstraintsMet).
package app.work.constraints

interface c_2
