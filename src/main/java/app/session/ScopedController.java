/*
 * Connects the inherited back callbacks to a WriteBatch job of kind 0. d() cancels any current job
 * and, when the inherited a is true, starts one marked with flag true. c() passes each event to
 * the job's first object. b() completes the job through j(null), and a() cancels it. finished is
 * true only after d(), and a() and b() reset it.
 */
package app.session;

import b.s_2;

import ub.b0_2;

public final class ScopedController extends s_2 {
    /**
     * scope and callback are not set by the constructor; they are passed to every new job, so
     * assign them before b() or d() runs.
     */
    public b0_2 scope;
    public kb.e_2 callback;
    public WriteBatch job;
    public boolean finished;

    @Override
    public final void a() {
        WriteBatch job = this.job;
        if (job != null) {
            job.cancel();
        }
        // The cancelled job stays referenced with flag false, so the next b() replaces it instead
        // of reusing it.
        WriteBatch job2 = this.job;
        if (job2 != null) {
            job2.flag = false;
        }
        this.finished = false;
    }

    @Override
    public final void b() {
        WriteBatch job = this.job;
        // A job whose flag is false was not started by d() and is cancelled and replaced. A job
        // d() started with flag true is kept, so b() completes the same job that received the
        // events.
        if (job != null && !job.flag) {
            job.cancel();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new WriteBatch(this.scope, false, this.callback, this);
        }
        WriteBatch job2 = this.job;
        if (job2 != null) {
            ((wb.e_2) job2.first).j(null);
        }
        WriteBatch job3 = this.job;
        if (job3 != null) {
            job3.flag = false;
        }
        this.finished = false;
    }

    @Override
    public final void c(b.c_2 backEvent) {
        super.c(backEvent);
        WriteBatch job = this.job;
        if (job != null) {
            ((wb.e_2) job.first).d(backEvent);
        }
    }

    @Override
    public final void d(b.c_2 backEvent) {
        super.d(backEvent);
        WriteBatch job = this.job;
        if (job != null) {
            job.cancel();
        }
        // a comes from the superclass, so d() creates a new job only while that inherited value is
        // true.
        if (this.a) {
            this.job = new WriteBatch(this.scope, true, this.callback, this);
        }
        this.finished = true;
    }

    public ScopedController(boolean enabled) {
        super(enabled);
    }
}
