/*
 * Adapts one PointerInputEventHandler to eight gesture setups chosen by kind, each reading its own
 * type out of target. Most cases build a handler object around target and pass it to m6.a_2.l with
 * scope and continuation. Cases 3 and the default call H0 on scope cast to a2.p0_2. Case 4 runs
 * SuspendTask case 0 through ub.d0_2.j. Every case returns the COROUTINE_SUSPENDED marker so the
 * caller suspends, and returns Unit otherwise.
 */
package app.core2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.attendance3.AdminViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureHandler implements PointerInputEventHandler {
    /**
     * Fixed at construction. It must agree with target's runtime type, or the cast in that case
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public GestureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Any kind outside 0 to 6 falls to default and casts target to AdminViewModel.
        switch (this.kind) {
            case 0: {
                m0.x0_2 manager = (m0.x0_2) target;
                // Case 0 reads fields A and z from the manager and takes viewConfiguration from
                // g2.k_2.v(pointerScope).G. It wraps viewConfiguration in a c6.b_2 before building
                // the j0.c_2 handler.
                c.i_2 mouseObserver = manager.A;
                m0.v0_2 dragObserver = manager.z;
                a2.p0_2 pointerScope = (a2.p0_2) scope;
                h2.l2_2 viewConfiguration = g2.k_2.v(pointerScope).G;
                Object result = m6.a_2.l(scope, new j0.c_2(new c6.b_2(viewConfiguration), mouseObserver, dragObserver, null), continuation);
                // Any result other than the suspension marker is replaced by Unit, so the caller
                // gets either the marker or Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                h0.g_2 contextMenuOwner = (h0.g_2) target;
                // The strings name the tryShowContextMenu method and its JVM descriptor, which
                // takes one long (J) and returns void (V).
                MethodReferenceLambda reference = new MethodReferenceLambda(1, contextMenuOwner, h0.g_2.class,
                        "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 1);
                Object result = m6.a_2.l(scope, new f0.b_2(reference, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                j0.d_2 selectionTarget = (j0.d_2) target;
                Object result = m6.a_2.l(scope, new j0.c_2(selectionTarget, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                kb.c_2 callback = (kb.c_2) target;
                // Case 3 runs directly on the pointer scope through H0 instead of m6.a_2.l.
                Object result = ((a2.p0_2) scope).H0(new f0.b_2(callback, null, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                DragGestureState dragState = (DragGestureState) target;
                // The task uses SuspendTask case 0, which starts two DragGestureTask coroutines
                // that share dragState.
                Object result = ub.d0_2.j(new SuspendTask(scope, dragState, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                n.g_2 node = (n.g_2) target;
                Object result = m6.a_2.l(scope, new n.f_2(node, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                q0.o2_2 toggle = (q0.o2_2) target;
                // Cases 5 and 6 both use n.f_2 and differ only in target and the final selector, 0
                // or 1.
                Object result = m6.a_2.l(scope, new n.f_2(toggle, null, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                AdminViewModel viewModel = (AdminViewModel) target;
                // The default case, like case 3, goes through H0, with n.f_2 selector 2 around the
                // view model.
                Object result = ((a2.p0_2) scope).H0(new n.f_2(viewModel, null, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
