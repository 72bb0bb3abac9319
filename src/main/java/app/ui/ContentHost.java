/*
 * Wraps host's b and d fields in an m6.b_2.a call with HostContent as its content, and registers a
 * restart object built from this and host.
 */
package app.ui;

public final class ContentHost {
    public static final ContentHost INSTANCE = new ContentHost();

    public final void showContent(w5.i_2 host, t0.p_2 composer, int changed) {
        composer.X(1565826668);
        int flags = ((composer.f(host) ? 4 : 2) | changed);
        if (composer.O(flags & 1, (flags & 3) != 2)) {
            m6.b_2.a(
                    (kb.a_2) host.b, (g3.w_2) host.d, b1.q.c(1163527043, new HostContent(host, 0), composer),
                    composer, 384
            );
        } else {
            composer.R();
        }

        t0.n1_2 scope = composer.r();
        if (scope != null) {
            // Captures the caller's original changed value rather than the computed flags.
            scope.d = new ba.h_2(this, changed, 8, host);
        }

    }
}
