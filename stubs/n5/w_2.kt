// Stand-in for WorkManager's Operation.State.FAILURE under its R8 name.
package n5

class w_2(val throwable: Throwable)
