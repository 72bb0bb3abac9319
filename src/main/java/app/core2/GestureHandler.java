package app.core2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.attendance3.AdminViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The type of target depends on kind and is cast unchecked, so each kind must be built with its
 * matching target.
 */
public final class GestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public GestureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope c0_2Var, Continuation continuation) {
        // Every branch passes COROUTINE_SUSPENDED back unchanged so the caller resumes later; any
        // other result ends as Unit.
        switch (this.kind) {
            case 0: {
                m0.x0_2 x0_2Var = (m0.x0_2) target;
                c.i_2 first = x0_2Var.A;
                m0.v0_2 second = x0_2Var.z;
                a2.p0_2 pointerScope = (a2.p0_2) c0_2Var;
                h2.l2_2 l2_ = g2.k_2.v(pointerScope).G;
                Object l = m6.a_2.l(c0_2Var, new j0.c_2(new c6.b_2(l2_), first, second, null), continuation);
                return l == CoroutineSingletons.COROUTINE_SUSPENDED ? l : Unit.INSTANCE;
            }
            case 1: {
                h0.g_2 g_2Var = (h0.g_2) target;
                MethodReferenceLambda reference = new MethodReferenceLambda(1, g_2Var, h0.g_2.class,
                        "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 1);
                Object l = m6.a_2.l(c0_2Var, new f0.b_2(reference, null, 0), continuation);
                return l == CoroutineSingletons.COROUTINE_SUSPENDED ? l : Unit.INSTANCE;
            }
            case 2: {
                j0.d_2 d_2Var = (j0.d_2) target;
                Object l = m6.a_2.l(c0_2Var, new j0.c_2(d_2Var, null, 0), continuation);
                return l == CoroutineSingletons.COROUTINE_SUSPENDED ? l : Unit.INSTANCE;
            }
            case 3: {
                kb.c_2 function1 = (kb.c_2) target;
                // Kind 3 and the default branch call H0 on the scope directly instead of going
                // through m6.a_2.l.
                Object H0 = ((a2.p0_2) c0_2Var).H0(new f0.b_2(function1, null, 1), continuation);
                return H0 == CoroutineSingletons.COROUTINE_SUSPENDED ? H0 : Unit.INSTANCE;
            }
            case 4: {
                DragGestureState dragState = (DragGestureState) target;
                // firstArg is the pointer scope and secondArg the drag state, matching the casts
                // in SuspendTask case 0.
                Object j = ub.d0_2.j(new SuspendTask(c0_2Var, dragState, null, 0), continuation);
                return j == CoroutineSingletons.COROUTINE_SUSPENDED ? j : Unit.INSTANCE;
            }
            case 5: {
                n.g_2 g_2Var2 = (n.g_2) target;
                Object l2 = m6.a_2.l(c0_2Var, new n.f_2(g_2Var2, null, 0), continuation);
                return l2 == CoroutineSingletons.COROUTINE_SUSPENDED ? l2 : Unit.INSTANCE;
            }
            case 6: {
                q0.o2_2 toggle = (q0.o2_2) target;
                Object l3 = m6.a_2.l(c0_2Var, new n.f_2(toggle, null, 1), continuation);
                return l3 == CoroutineSingletons.COROUTINE_SUSPENDED ? l3 : Unit.INSTANCE;
            }
            default: {
                AdminViewModel terminalViewModel2 = (AdminViewModel) target;
                Object H02 = ((a2.p0_2) c0_2Var).H0(new n.f_2(terminalViewModel2, null, 2), continuation);
                return H02 == CoroutineSingletons.COROUTINE_SUSPENDED ? H02 : Unit.INSTANCE;
            }
        }
    }
}
