/*
 * Adapts a callable reference into a two-argument function, with kind choosing what invoke does
 * with the inherited a. It either calls e on a k_2 with an int and a composer, starts a u1_2 with
 * a velocity in a scroll node's coroutine scope, or puts a key and field value into the map held
 * by a builder's b.
 */
package app.actions

import h9.f2_2
import h9.m0_2
import h9.o0
import p.u1_2
import p.w1_2
import ub.d0_2

/**
 * The super call takes the arguments in a different order: flags comes second and receiver fourth.
 */
class BiActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {

    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = arg1 as t0.p_2
                // arg2 may be any Number, and toInt truncates, so a Long keeps only its low 32
                // bits.
                val changed = (arg2 as Number).toInt()
                (this.a as k_2).e(changed, composer)
                return Unit
            }
            1 -> {
                val velocity = (arg1 as d3.q).a
                val scrollNode = this.a as w1_2
                // The scope comes from invoking Q.c. A null scope throws before anything is
                // started, with a message about attaching a dispatcher.
                val scope = (scrollNode.Q.c as () -> Any?).invoke() as ub.b0_2?
                if (scope == null) {
                    throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
                }
                d0_2.z(scope, null, null, u1_2(scrollNode, velocity, null, 1), 3)
                return Unit
            }
            2 -> {
                val key = arg1 as String
                val fieldValue = arg2 as f2_2
                val builder = this.a as h9.b0_2
                // d is called on the builder before the map from b is fetched and written. The
                // last two branches follow the same steps and differ only in builder and map
                // types.
                builder.d()
                h9.d0_2.u(builder.b as h9.d0_2).put(key, fieldValue)
                return Unit
            }
            else -> {
                val key = arg1 as String
                val fieldValue = arg2 as f2_2
                val builder = this.a as m0_2
                builder.d()
                o0.u(builder.b as o0).put(key, fieldValue)
                return Unit
            }
        }
    }
}
