/*
 * Holds two captured values and, on invoke, runs the body that opcode picks, casting first, second
 * and the argument to the types that body needs. The bodies draw with a brush, add entries or
 * interactions to collections, write database entities through DAO adapters on a SQLiteConnection,
 * build scroll and semantics settings, register accessibility listeners, store a scaled size
 * packed into a long, and fill builder options. Some bodies return a new object, such as a b0.d2_2
 * or another StateLambda, instead of Unit. Opcode 27 builds an opcode 28 instance, which draws the
 * outline later each time it is invoked.
 */
package app.core2

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import app.db.dao.DeviceDao_Impl
import app.db.dao.EmployeeDao_Impl
import app.db.dao.EmployeeStateDao_Impl
import app.db.dao.PunchDao_Impl
import app.local.AutomaticScheduleProgressEntity
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeStateLocalEntity
import app.local.PinAttemptLocalEntity
import app.local.PunchLocalEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.ui.l6_2
import app.ui.m6_2
import app.ui.s2_2

// Several lambda bodies in one class; opcode selects which one runs.
class StateLambda(
    val opcode: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Sets opcode 26. The source parameter only selects this overload and is not kept.
     */
    constructor(source: m6_2, first: l.p1_2, second: t0.u0_2) : this(26, first, second)

    /**
     * Sets opcode 22. The flag and the three strings only select this overload and are not kept.
     */
    constructor(
        flag: Boolean,
        text: String,
        altText: String,
        extraText: String,
        first: q0.o2_2,
        second: h2.f2_2
    ) : this(22, first, second)

    override fun invoke(arg: Any?): Any? {
        when (opcode) {
            0 -> {
                val state = first as b0.i1_2
                val brush = second as o1.m_2
                val drawScope = arg as g2.h0_2
                drawScope.a()
                // drawScope.a() always runs. The brush is drawn only while flag s or flag t of the
                // state is true.
                if (state.s.value as Boolean || state.t.value as Boolean) {
                    q1.d_2.r0(drawScope, brush, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }

            1 -> {
                val pressedState = first as t0.u0_2
                val interactions = second as r.i_2
                return b0.d2_2(0, pressedState, interactions)
            }

            2 -> {
                val source = first as l.f0_2
                val interaction = second as l.d0_2
                // Both side effects happen at once: the interaction reaches source.a.b and
                // source.b becomes true before the returned object is built.
                source.a.b(interaction)
                source.b.value = true
                return b0.d2_2(3, source, interaction)
            }

            3 -> {
                val scope = first as CoroutineScope
                val target = second as l.t1_2
                // UNDISPATCHED runs the coroutine in the calling thread up to its first
                // suspension, so it has already started when launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = l.r1_2(target, null))
                return l.s1_2()
            }

            4 -> {
                val target = first as l.t1_2
                val entry = second as l.p1_2
                // The entry is added during invoke itself, not when the returned object is used
                // later. Opcode 5 does the same with target.j.
                target.i.add(entry)
                return b0.d2_2(6, target, entry)
            }

            5 -> {
                val target = first as l.t1_2
                val child = second as l.t1_2
                target.j.add(child)
                return b0.d2_2(4, target, child)
            }

            6 -> {
                val target = first as l.t1_2
                val modifier = second as l.m1_2
                return b0.d2_2(5, target, modifier)
            }

            7 -> {
                val onAction = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val closeable = arg as e0.g_2
                onAction.invoke()
                // onAction always runs first. A null shouldClose always closes; otherwise the
                // closeable is closed only when the Boolean it returns is true.
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    closeable.close()
                }
                return Unit
            }

            8 -> {
                val interactions = first as r.i_2
                val interaction = second as r.j_2
                interactions.b(interaction)
                return Unit
            }

            9 -> {
                val path = first as o1.g_2
                val brush = second as o1.m_2
                val drawScope = arg as g2.h0_2
                drawScope.a()
                q1.d_2.p(drawScope, path, brush, 0.0f, null, 60)
                return Unit
            }

            10 -> {
                val outline = first as o1.a0_2
                val brush = second as o1.m_2
                val drawScope = arg as g2.h0_2
                drawScope.a()
                // Draws the outline's c path with the same call and arguments as opcode 9.
                q1.d_2.p(drawScope, outline.c, brush, 0.0f, null, 60)
                return Unit
            }

            11 -> {
                val interactions = first as r.i_2
                val interaction = second as r.h_2
                interactions.b(interaction)
                return Unit
            }

            // The database bodies take their connection from the argument, so they must be invoked
            // with a SQLiteConnection.
            12 -> {
                val dao = first as DeviceDao_Impl
                val enrollment = second as DeviceEnrollmentLocalEntity
                val connection = arg as SQLiteConnection
                dao.enrollmentAdapter.upsert(connection, enrollment)
                return Unit
            }

            13 -> {
                val dao = first as DeviceDao_Impl
                val pinAttempt = second as PinAttemptLocalEntity
                val connection = arg as SQLiteConnection
                dao.pinAttemptAdapter.upsert(connection, pinAttempt)
                return Unit
            }

            14 -> {
                val dao = first as EmployeeDao_Impl
                val entities = second as List<*>?
                val connection = arg as SQLiteConnection
                val adapter = dao.upsertAdapter
                // A null list writes nothing, but a null element inside it throws
                // NullPointerException through !!.
                if (entities != null) {
                    for (entity in entities) {
                        // Each entity is upserted on its own: inserted, or updated when its key
                        // already exists. Other exceptions stop the loop.
                        adapter.upsert(connection, entity!!)
                    }
                }
                return Unit
            }

            15 -> {
                val dao = first as PunchDao_Impl
                val punch = second as PunchLocalEntity
                val connection = arg as SQLiteConnection
                // Uses insert, unlike the upsert bodies around it; a key clash is handled by the
                // adapter, not here.
                dao.punchAdapter.insert(connection, punch)
                return Unit
            }

            16 -> {
                val dao = first as PunchDao_Impl
                val entities = second as List<*>
                val connection = arg as SQLiteConnection
                val adapter = dao.punchInsertOrIgnoreAdapter
                // One statement serves the whole list. OR IGNORE skips a row that breaks a unique
                // constraint instead of failing the batch. adapter.bind must bind the 19 values in
                // this column order.
                connection.prepare(
                    "INSERT OR IGNORE INTO `punches` (`punchId`,`companyId`,`centerId`,`employeeId`,`employeeNameSnapshot`,`tabletId`,`type`,`deviceInstantEpochMillis`,`deviceZoneId`,`utcOffsetMinutes`,`serverInstantEpochMillis`,`createdLocallyAtEpochMillis`,`syncStatus`,`syncAttempts`,`lastSyncError`,`conflictReason`,`automatic`,`localizacion`,`automaticEventKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                ).use { statement ->
                    for (entity in entities) {
                        // Null elements are skipped. The reset after each step clears the
                        // statement so it can bind the next row; without it the next step would
                        // not run on fresh values.
                        if (entity != null) {
                            adapter.bind(statement, entity)
                            statement.step()
                            statement.reset()
                        }
                    }
                }
                return Unit
            }

            17 -> {
                val dao = first as EmployeeStateDao_Impl
                val employeeState = second as EmployeeStateLocalEntity
                val connection = arg as SQLiteConnection
                dao.employeeStateAdapter.upsert(connection, employeeState)
                return Unit
            }

            18 -> {
                val dao = first as EmployeeStateDao_Impl
                val progress = second as AutomaticScheduleProgressEntity
                val connection = arg as SQLiteConnection
                dao.scheduleProgressAdapter.upsert(connection, progress)
                return Unit
            }

            19 -> {
                val owner = first as t6.i_2
                val focus = second as p.f_2
                (owner.a as v0.b_2).k(focus)
                return Unit
            }

            20 -> {
                val scrollScope = first as p.b2_2
                val scrollState = second as p.d2_2
                val event = arg as p.s_2
                // event.b reverses the direction, giving sign -1. The Horizontal check only picks
                // 1 or 2 as the third argument to n1.b_2.a before n1.b_2.f combines the result
                // with sign.
                val sign = if (event.b) -1.0f else 1.0f
                val offset = event.a
                scrollScope.a(
                    1,
                    n1.b_2.f(
                        sign,
                        if (scrollState.d == p.e1_2.Horizontal) n1.b_2.a(offset, 0.0f, 1) else n1.b_2.a(
                            offset,
                            0.0f,
                            2
                        )
                    )
                )
                return Unit
            }

            21 -> {
                val scrollState = first as p.n2_2
                val callback = second as (Float) -> Any?
                val delta = scrollState.e
                scrollState.e = 0.0f
                callback.invoke(delta)
                return Unit
            }

            22 -> {
                val state = first as q0.o2_2
                val field = second as h2.f2_2
                val semantics = arg as o2.w_2
                // o2.u_2.c is called with 6 before the action wrapping state and field is stored
                // under the key o2.k_2.b.
                o2.u_2.c(semantics, 6)
                val action = q0.AnchorClickAction(state, field)
                semantics.b(o2.k_2.b, o2.a_2(null, action))
                return Unit
            }

            23 -> {
                val view = first as View
                val callback = second as () -> Any?
                val listener = s2_2(view, callback)
                return b0.k0_2(listener, 9)
            }

            24 -> {
                val holder = first as r0.q
                val previous = second as t.j1_2
                val next = arg as t.j1_2
                // Every call replaces holder.a with a new transition built from the previous and
                // next values it receives.
                val transition = t.y_2(previous, next)
                holder.a.value = transition
                return Unit
            }

            25 -> {
                val listener = first as r0.n_2
                val manager = second as AccessibilityManager
                // Only ON_RESUME has any effect; other events return Unit. Each state is filled
                // from the manager's current value before its listener is registered, so it is
                // correct before any change event arrives. The touch and services listeners are
                // optional and skipped when null.
                if (arg as androidx.lifecycle.Lifecycle.Event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    val enabled = manager.isEnabled
                    listener.a.value = enabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.b
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.a.value = touchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        val firstFlag = r0.n_2.b(manager)
                        servicesListener.a.value = firstFlag
                        val secondFlag = r0.n_2.c(manager)
                        servicesListener.b.value = secondFlag
                        manager.addAccessibilityServicesStateChangeListener(servicesListener)
                    }
                }
                return Unit
            }

            26 -> {
                val scale = first as State<*>
                val offsetState = second as t0.u0_2
                val size = arg as n1.e_2
                val factor = (scale.value as Number).toFloat()
                // size.a holds the raw float bits of x in its high half and y in its low half. For
                // example, size 100×50 with factor 2 gives x=200 and y=100. The state is written
                // only when either component differs, so an unchanged scaled size causes no state
                // write.
                val x = Float.fromBits((size.a shr 32).toInt()) * factor
                val y = Float.fromBits((size.a and 0xffffffffL).toInt()) * factor
                if (Float.fromBits(((offsetState.value as n1.e_2).a shr 32).toInt()) != x || Float.fromBits(
                        ((offsetState.value as n1.e_2).a and 0xffffffffL).toInt()
                    ) != y
                ) {
                    // x in the high 32 bits, y in the low 32 bits
                    val high = x.toRawBits().toLong()
                    // The mask is needed because Int.toLong sign-extends. -1f has raw bits
                    // 0xBF800000, a negative Int, and without the mask its upper ones would
                    // overwrite x in the high half.
                    val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                    offsetState.value = n1.e_2(packed)
                }
                return Unit
            }

            27 -> {
                val shape = first as o1.h0_2
                val style = second as l6_2
                val cacheScope = arg as l1.c_2
                // The outline is computed once per invoke from cacheScope.a.d(), the layout
                // direction and the scope. It is then captured by an opcode 28 instance that draws
                // it with style.a() whenever invoked with a q1.d_2.
                val outline = shape.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
                val draw = StateLambda(28, outline, style)
                return cacheScope.a(a2.n0(draw, 17))
            }

            28 -> {
                val outline = first as o1.v_2
                val style = second as l6_2
                o1.v_2.l(arg as q1.d_2, outline, style.a())
                return Unit
            }

            else -> {
                // Every opcode outside 0 to 28 lands here, so first, second and arg must match
                // these casts.
                val destination = first as r4.p_2
                val controller = (second as r4.v_2).b
                val builder = arg as r4.z_2
                val options = builder.a
                // These two fields are zeroed before any check, so they are zero even after the
                // early returns below.
                options.e = 0
                options.f = 0
                if (destination is r4.r_2) {
                    // controller.g() is read again for each parent. A match with its c returns at
                    // once, leaving only the two zeroed fields changed.
                    for (parent in mb.a_2.t(destination)) {
                        val current = controller.g()
                        if (parent == current?.c) {
                            return Unit
                        }
                    }
                    // The loop keeps only the last element of the sequence. An empty sequence
                    // throws instead of producing a root.
                    val iterator = rb.h_2.R(controller.h(), r2.x_2(25)).iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var root = iterator.next()
                    while (iterator.hasNext()) {
                        root = iterator.next()
                    }
                    builder.d = (root as r4.p_2).b.a
                    builder.f = false
                    val popUpTo = r4.d0_2()
                    // popUpTo.b is set true before its fields are copied, so builder.g always ends
                    // true. The false written to f just before is overwritten by popUpTo.a.
                    popUpTo.b = true
                    builder.f = popUpTo.a
                    builder.g = popUpTo.b
                    return Unit
                }
                // A destination that is not an r4.r_2 leaves the builder unchanged apart from the
                // two zeroed fields.
                return Unit
            }
        }
    }
}
