/*
 * Stores the arguments for a call to u_2.a and makes that call each time it is invoked with a
 * composer, then returns o_2.a.
 */
package app.session;

import t0.p_2;
import t0.q;

import w4.u_2;

import wa.o_2;

public final class ComposeInvoker implements kb.e_2 {
    public final boolean flag;
    public final kb.a_2 action;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeInvoker(boolean flag, kb.a_2 action, int changedFlags, int defaultFlags) {
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changed).intValue();
        // changedFlags gets bit 0 set before it goes through q.E; the incoming changed argument is
        // unboxed, which fails on a non-Integer, but its value is not otherwise used.
        u_2.a(this.flag, this.action, composer, q.E(this.changedFlags | 1), this.defaultFlags);
        return o_2.a;
    }
}
