/*
 * Holds up to five captured values plus a kind, and on invoke handles its single argument with one
 * of six callbacks. Kind 0 draws a vertical text cursor line onto the draw scope. Kind 1 registers
 * a launcher and returns an EffectDisposer for it. Kind 2 fills an input request from the captured
 * value, options and callbacks. Kind 3 folds one drag event into shared refs. Kind 4 passes a
 * restored entry and the entries since the previous call to a controller. Any other kind registers
 * every navigation route on a NavGraphBuilder. ComposeLambda kind 0 creates the drawing instance,
 * and the secondary constructor builds kind 2 with its arguments reordered.
 */
package app.core2

import android.graphics.Paint
import android.os.Bundle
import app.attendance3.AttendanceRouteContent
import app.attendance3.ClockViewModel
import app.attendance3.RouteContent
import app.attendance3.attendanceRouteContent
import app.attendance3.TerminalViewModel
import app.attendance3.AdminViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlin.jvm.internal.Ref

/**
 * The content signature expected by Navigation Compose's composable builder; the route adapter
 * below produces it from a four-argument body.
 */
private typealias RouteBody = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** A route's content: the route body run with the destination's scope, entry and composer. */
private fun route(body: Function4<Any?, Any?, Any?, Any?, Unit>): RouteBody = { entry -> body.invoke(this, entry, currentComposer, 0) }

/** Agrupa varias lambdas de un argumento; [kind] elige cuál se ejecuta. */
class NavGraphLambda(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    kind: Int,
) : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: 0–4 are matched explicitly, and every other value registers
     * the navigation graph.
     */
    @JvmField val kind: Int = kind
    /**
     * Each branch casts only the slots it needs, so the captured values must match the order that
     * branch reads them in.
     */
    @JvmField val first: Any? = first
    @JvmField val second: Any? = second
    @JvmField val third: Any? = third
    @JvmField val fourth: Any? = fourth
    @JvmField val fifth: Any? = fifth

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val cursorAnimation = first as k0.h_2
                val offsetMapping = second as w2.p_2
                val value = third as w2.w_2
                val state = fourth as TextFieldState
                val brush = fifth as o1.j0_2
                val drawScope = arg as g2.h0_2
                drawScope.a()
                val canvasDrawScope = drawScope.a
                // When the animated alpha is exactly 0, nothing is drawn and the call returns
                // Unit.
                val alpha = cursorAnimation.c.g()
                if (alpha != 0.0f) {
                    val selection = value.b
                    // The upper 32 bits of the packed selection give the offset that
                    // offsetMapping.r converts.
                    val transformed = offsetMapping.r((selection shr 32).toInt())
                    val layoutProxy = state.layoutResult()
                    // Without a layout result the rectangle is all zeros, so top and bottom
                    // coincide and x ends at halfWidth.
                    val cursorRect = if (layoutProxy != null) {
                        layoutProxy.value.c(transformed)
                    } else {
                        n1.c_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness converted by drawScope.y is floored, with a minimum of 1.
                    // Examples: 2.4 becomes 2.0, and 0.6 floors to 0 and is raised to 1.
                    var cursorWidth = Math.floor(drawScope.y(TextFieldCursor.DefaultCursorThickness).toDouble()).toFloat()
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f
                    }
                    val halfWidth = cursorWidth / 2
                    // Mantiene el cursor dentro del ancho del lienzo.
                    var x = cursorRect.a + halfWidth
                    // The canvas width is the float held in the upper 32 bits of d(). Example:
                    // width 100 and cursor 2 give halfWidth 1 and maxX 99, so a rectangle left of
                    // 120 yields x 121, clamped to 99.
                    val maxX = java.lang.Float.intBitsToFloat((canvasDrawScope.d() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    // The lower clamp runs after the upper one, so on a canvas narrower than the
                    // cursor the x settles at halfWidth.
                    val clampedX = if (!(x < halfWidth)) x else halfWidth
                    // Con grosor impar se centra en medio píxel para que la línea quede nítida.
                    val centerX = if (cursorWidth.toInt() % 2 == 1) {
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Raw float bits of x go into the high 32 bits and y into the low 32, the same
                    // layout read back from d() above. Both points share x, so the line is
                    // vertical from top to bottom.
                    val start = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL)
                    val canvas = canvasDrawScope.a.c
                    var paint = canvasDrawScope.d
                    // The paint is created once, cached on the draw scope, and reused on later
                    // draws.
                    if (paint == null) {
                        paint = o1.v_2.g()
                        paint.o(1)
                        canvasDrawScope.d = paint
                    }
                    val nativePaint = paint.c as Paint
                    brush.a(alpha, canvasDrawScope.d(), paint)
                    // Each property is written only when it differs from what the cached paint
                    // already holds, since that paint is shared across draws.
                    if ((paint.e as o1.j_2?) != null) {
                        paint.i(null)
                    }
                    if (paint.b != 3) {
                        paint.g(3)
                    }
                    if (nativePaint.strokeWidth != cursorWidth) {
                        paint.n(cursorWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.b() != 0) {
                        paint.l(0)
                    }
                    if (paint.c() != 0) {
                        paint.m(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.j(1)
                    }
                    canvas.l(start, end, paint)
                }
                return Unit
            }
            1 -> {
                val launcher = first as c.a_2
                val registry = second as b.o_2
                val key = third as String
                val contract = fourth as w5.f_2
                val resultState = fifth as t0.u0_2
                // The launcher keeps the registration returned for this key and contract, and its
                // callback writes into resultState. The returned EffectDisposer kind 1 receives
                // the same launcher.
                launcher.a = registry.c(key, contract, a9.b_2(resultState, 3))
                return EffectDisposer(launcher, 1)
            }
            2 -> {
                val value = third as w2.w_2
                val node = first as k0.b_2
                val imeOptions = second as w2.k_2
                val onEditCommand = fourth as a9.i_2
                val onImeAction = fifth as (Any?) -> Any?
                val request = arg as k0.r_2
                val attached = node.a
                // The request receives value, options and both callbacks. The last three fields
                // come from the node's attached element, or are null when nothing is attached.
                request.h = value
                request.i = imeOptions
                request.c = onEditCommand
                request.d = onImeAction
                request.e = attached?.v
                request.f = attached?.w
                request.g = if (attached != null) g2.k_2.h(attached, h2.h1_2.s) as h2.l2_2 else null
                return Unit
            }
            3 -> {
                val drag = first as p.d1_2
                val latest = second as Ref.ObjectRef<Any?>
                val consumed = third as Ref.FloatRef
                val scrollingLogic = fourth as p.d2_2
                val cancelled = fifth as Ref.BooleanRef
                val delta = arg as Float
                // When no event is available, the refs stay unchanged and false is returned.
                val event = p.d1_2.e(drag.e)
                if (event != null) {
                    drag.f(event)
                    // The merged value accumulates across calls through latest. consumed holds
                    // scrollingLogic's result for the merged amount, and cancelled is set from
                    // p.x0_2.a applied to the difference between consumed and delta.
                    val merged = (latest.element as p.y0_2).a(event)
                    latest.element = merged
                    consumed.element = scrollingLogic.i(scrollingLogic.e(merged.a))
                    cancelled.element = !p.x0_2.a(consumed.element - delta)
                }
                return event != null
            }
            4 -> {
                val restored = first as Ref.BooleanRef
                val entries = second as ArrayList<Any?>
                val lastIndex = third as Ref.IntRef
                val controller = fourth as u4.e_2
                val args = fifth as Bundle
                val entry = arg as r4.d_2
                // The flag is set even when the entry is not found.
                restored.element = true
                val index = entries.indexOf(entry)
                val restoredEntries: List<Any?>
                // The found index must be at or after lastIndex, or subList throws. Example:
                // lastIndex 0 and index 2 pass entries 0–2 and move lastIndex to 3. A later index
                // 4 then passes entries 3–4. A missing entry passes an empty list and leaves
                // lastIndex unchanged.
                if (index != -1) {
                    val from = lastIndex.element
                    val to = index + 1
                    restoredEntries = entries.subList(from, to)
                    lastIndex.element = to
                } else {
                    restoredEntries = emptyList()
                }
                controller.a(entry.b, args, entry, restoredEntries)
                return Unit
            }
            else -> {
                val clockViewModel = first as ClockViewModel
                val routeState = second as MutableState<*>
                val viewModel = third as AdminViewModel
                val startupViewModel = fourth as TerminalViewModel
                val navController = fifth as NavHostController
                val builder = arg as NavGraphBuilder
                // RouteContent kind 7 with the startup view model renders startup. The admin
                // routes below use kinds 0–6 with navController and the admin view model.
                val startupContent = RouteContent(7, startupViewModel, routeState)
                builder.composable("startup", content = route(startupContent))
                val notActivatedContent = AttendanceRouteContent(viewModel, startupViewModel, routeState)
                builder.composable("not-activated", content = route(notActivatedContent))
                // Terminal content goes straight to composable without the route adapter, because
                // attendanceRouteContent already supplies the content lambda.
                val terminalContent = attendanceRouteContent(clockViewModel, navController, viewModel, routeState)
                builder.composable("terminal", content = terminalContent)
                val employeeContent = AttendanceRouteContent(clockViewModel, viewModel, routeState)
                builder.composable("employee", content = route(employeeContent))
                val adminLoginContent = RouteContent(1, navController, viewModel)
                builder.composable("admin-login", content = route(adminLoginContent))
                val adminHomeContent = RouteContent(2, navController, viewModel)
                builder.composable("admin-home", content = route(adminHomeContent))
                val employeesContent = RouteContent(3, navController, viewModel)
                builder.composable("employees", content = route(employeesContent))
                val punchesContent = RouteContent(4, navController, viewModel)
                builder.composable("punches", content = route(punchesContent))
                val hoursContent = RouteContent(5, navController, viewModel)
                builder.composable("hours", content = route(hoursContent))
                val deviceContent = RouteContent(6, navController, viewModel)
                builder.composable("device", content = route(deviceContent))
                val settingsContent = RouteContent(0, navController, viewModel)
                builder.composable("settings", content = route(settingsContent))
                return Unit
            }
        }
    }

    /**
     * Reorders its arguments so node, imeOptions and value sit in the first three slots that
     * branch 2 reads, and fixes kind to 2.
     */
    constructor(
        value: w2.w_2,
        node: k0.b_2,
        imeOptions: w2.k_2,
        onEditCommand: a9.i_2,
        onImeAction: (Any?) -> Any?,
    ) : this(node, imeOptions, value, onEditCommand, onImeAction, 2)
}
