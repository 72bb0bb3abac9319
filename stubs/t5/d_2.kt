// Stand-in for WorkManager's ConstraintController (b = track, c = hasConstraint, a = isCurrentlyConstrained).
package t5

import kotlinx.coroutines.flow.Flow

interface d_2 {
    fun b(constraints: n5.e_2): Flow<Any?>

    fun c(workSpec: w5.o_2): Boolean

    fun a(value: w5.o_2): Boolean
}
