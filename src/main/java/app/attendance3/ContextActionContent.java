package app.attendance3;

import android.content.Context;

import app.ui.g5_2;

/**
 * The indices are crossed between the two classes. Index 0 builds ShareFileAction with index 1 and
 * the primary content, while every other index uses ShareFileAction index 0 and the secondary
 * content.
 */
public final class ContextActionContent implements kb.e_2 {
    public final int index;
    public final TerminalViewModel2 repository;
    public final Context context;

    public ContextActionContent(TerminalViewModel2 repository, Context context, int i) {
        this.index = i;
        this.repository = repository;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                t0.p_2 composer = (t0.p_2) obj;
                if (composer.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    TerminalViewModel2 repository = this.repository;
                    // The non-short-circuit | makes both composer.h calls run on every pass. With
                    // || the second call would be skipped whenever the first returns true.
                    boolean z = composer.h(repository) | composer.h(this.context);
                    Object obj3 = composer.L();
                    // Reuse the remembered click action unless its inputs changed.
                    if (z || obj3 == t0.l_2.a) {
                        obj3 = new ShareFileAction(repository, this.context, 1);
                        composer.g0(obj3);
                    }
                    g5_2.m((kb.a_2) obj3, null, false, null, null, null, ComposableLambdas.primaryActionContent, composer, 805306368, 510);
                } else {
                    composer.R();
                }
                return wa.o_2.a;
            default:
                t0.p_2 composer2 = (t0.p_2) obj;
                if (composer2.O(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    TerminalViewModel2 repository2 = this.repository;
                    // As above, | keeps both calls running on every pass.
                    boolean z2 = composer2.h(repository2) | composer2.h(this.context);
                    Object obj4 = composer2.L();
                    // Reuse the remembered click action unless its inputs changed.
                    if (z2 || obj4 == t0.l_2.a) {
                        obj4 = new ShareFileAction(repository2, this.context, 0);
                        composer2.g0(obj4);
                    }
                    // The last two integer arguments match the index 0 branch. Only the action and
                    // the content differ.
                    g5_2.m((kb.a_2) obj4, null, false, null, null, null, ComposableLambdas.secondaryActionContent, composer2, 805306368, 510);
                } else {
                    composer2.R();
                }
                return wa.o_2.a;
        }
    }
}
