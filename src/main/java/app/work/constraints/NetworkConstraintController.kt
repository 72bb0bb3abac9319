/*
 * Supplies network constraint state for work specs. b wraps a b5.b_2 producer over the constraints
 * and this controller in an xb.c_2 with an empty coroutine context. c accepts specs whose j.a() is
 * non-null. a throws for those and otherwise returns false.
 */
package app.work.constraints

import android.net.ConnectivityManager
import kotlin.coroutines.EmptyCoroutineContext
import n5.e_2
import w5.o_2

class NetworkConstraintController(@JvmField val connectivityManager: ConnectivityManager) :
    t5.d_2 {
    override fun b(constraints: e_2): xb.c_2 =
        b5.b_2(constraints, this, null, 19).let { xb.c_2(it, EmptyCoroutineContext, -2, wb.a_2.SUSPEND) }

    override fun c(workSpec: o_2): Boolean = workSpec.j.a() != null
    override fun a(workSpec: o_2): Boolean {
        check(!c(workSpec)) {
            "isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported"
        }
        return false
    }
}
