/*
 * Makes one of two stored calls each time it is invoked with a composer. Kind 0 passes target as
 * content to w5.f_2.a, and any other kind passes it as an action to r0.g_2.a. Both pass flag and
 * changedFlags with bit 0 set, and both return o_2.a.
 */
package app.session;

import t0.p_2;
import t0.q;

import kotlin.Function;

import wa.o_2;

public final class DelegatingInvoker implements kb.e_2 {
    public final int kind;
    public final boolean flag;
    public final Function target;
    public final int changedFlags;

    /**
     * kind comes last in the argument list even though it is the first field, so callers must not
     * mix up its position with changedFlags.
     */
    public DelegatingInvoker(boolean flag, Function target, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
                // target's type must match kind; a target of the other type throws
                // ClassCastException here.
                kb.e_2 content = (kb.e_2) this.target;
                p_2 composer = (p_2) composerObj;
                ((Integer) changed).intValue();
                w5.f_2.a(this.flag, content, composer, q.E(this.changedFlags | 1));
                break;
            default:
                kb.a_2 action = (kb.a_2) this.target;
                p_2 composer2 = (p_2) composerObj;
                ((Integer) changed).intValue();
                r0.g_2.a(this.flag, action, composer2, q.E(this.changedFlags | 1));
                break;
        }
        return o_2.a;
    }
}
