// Stand-in for WorkManager's ConstraintController interface (app.work.constraints copies).
package t5

interface d_2
