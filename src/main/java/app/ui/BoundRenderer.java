/*
 * On each invoke, takes a composer and an integer flag word, runs the body picked by kind and
 * returns Unit.INSTANCE. Kind 0 forwards the captures to ContentLayout.renderSlots, kind 1 passes
 * an entry to m6.b_2.c, and the default emits a row node. Kind 1 and the default keep callbacks
 * between calls. Each reads a stored object with composer.L, then builds and stores a new one with
 * composer.g0 when a key check returns true or the sentinel comes back.
 */
package app.ui;

import java.time.format.DateTimeFormatter;
import kotlin.Unit;

/**
 * Kind selects the body of invoke. 0 renders slots, 1 shows a back stack entry, and any other value
 * draws a row with two buttons and a toggle. The Object fields are cast differently in each case.
 */
public final class BoundRenderer implements kb.e_2 {
    public final int $kind;
    public final Object $access;
    public final Object $group;
    public final Object $view;
    public final Object $state;
    public final Object $template;

    /**
     * Always sets kind 0. View is the third parameter here but the fifth in the other constructor,
     * so switching constructors changes which argument lands in view.
     */
    public BoundRenderer(b1.k_2 state, b1.k_2 access, b1.k_2 view, b1.k_2 template, b1.k_2 group) {
        this.$kind = 0;
        this.$state = state;
        this.$access = access;
        this.$view = view;
        this.$template = template;
        this.$group = group;
    }

    /**
     * Any kind other than 0 and 1 selects the default body, which casts state to the row item and
     * access to its model.
     */
    public BoundRenderer(Object state, Object access, Object template, Object group, Object view, int kind) {
        this.$kind = kind;
        this.$state = state;
        this.$access = access;
        this.$template = template;
        this.$group = group;
        this.$view = view;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        int kind = this.$kind;
        // Sentinel compared with what composer.L returns. A match forces a new callback to be
        // built even when no key check returned true.
        t0.e_2 empty = t0.l_2.a;
        Object unit = Unit.INSTANCE;
        Object view = this.$view;
        Object group = this.$group;
        Object template = this.$template;
        Object access = this.$access;
        Object state = this.$state;
        switch (kind) {
            case 0: {
                t0.p_2 composer = (t0.p_2) c;
                int changed = ((Number) o).intValue();
                // The second argument is false only when the low two bits equal 2. For example,
                // changed 2 gives (0, false), while 0, 1 and 3 all give true.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ContentLayout.renderSlots((kb.e_2) state, (kb.e_2) access, (b1.k_2) view, (kb.e_2) template,
                            (kb.e_2) group, composer, 384);
                } else {
                    composer.R();
                }

                return unit;
            }
            case 1: {
                t0.p_2 composer = (t0.p_2) c;
                int changed = ((Number) o).intValue();
                s4.n_2 node = (s4.n_2) access;
                r4.d_2 entry = (r4.d_2) state;
                // Unlike the other cases, composer.A is asked only after the low bits equal 2,
                // because && stops early. With changed 3 the else branch runs without calling it.
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // The non-short-circuit | calls composer.h for both entry and node every time
                    // this branch runs, so both keys are checked even when the first already
                    // returned true.
                    boolean inputsChanged = composer.h(entry) | composer.h(node);
                    f1.v_2 groupValue = (f1.v_2) group;
                    Object remembered = composer.L();
                    if (inputsChanged || remembered == empty) {
                        // Rebuilt only when entry or node differs; group is captured but is
                        // not a key.
                        remembered = new a9.i_2(groupValue, entry, node, 14);
                        composer.g0(remembered);
                    }

                    t0.q.d(entry, (kb.c_2) remembered, composer);
                    m6.b_2.c(entry, (e1.c_2) template,
                            b1.q.c(-497631156, new PairedContent(5, (s4.m_2) view, entry), composer), composer,
                            384);
                }

                return unit;
            }
            default: {
                t0.p_2 composer = (t0.p_2) c;
                int changed = ((Number) o).intValue();
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    p9.c_2 item = (p9.c_2) state;
                    z9.m_2 model = (z9.m_2) access;
                    t0.u0_2 templateState = (t0.u0_2) template;
                    t0.r2_2 groupState = (t0.r2_2) group;
                    t0.u0_2 viewState = (t0.u0_2) view;
                    t.a1_2 rowPolicy = t.z0_2.a(t.h_2.a, h1.c_2.p, composer, 0);
                    // Long.hashCode XORs the high and low 32 bits of composer.T; for example, a
                    // value of 1L << 32 gives 1.
                    int hashCode = Long.hashCode(composer.T);
                    t0.i1_2 locals = composer.l();
                    h1.r_2 rowModifier = h1.a_2.c(h1.o_2.a, composer);
                    g2.g_2.i.getClass();
                    g2.e_2 factory = g2.f_2.b;
                    // Emit a layout node for the row and apply its properties.
                    composer.Z();
                    // composer.S picks between passing the factory to composer.k and calling
                    // composer.j0. The five property calls that follow run on either path.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    t0.q.C(rowPolicy, g2.f_2.f, composer);
                    t0.q.C(locals, g2.f_2.e, composer);
                    t0.q.u(composer, hashCode, g2.f_2.g);
                    t0.q.y(composer, g2.f_2.h);
                    t0.q.C(rowModifier, g2.f_2.d, composer);
                    boolean itemChanged = composer.f(item);
                    Object rememberedFirst = composer.L();
                    if (itemChanged || rememberedFirst == empty) {
                        rememberedFirst = new z9.s1_2(item, templateState);
                        composer.g0(rememberedFirst);
                    }
                    kb.a_2 firstAction = (kb.a_2) rememberedFirst;
                    DateTimeFormatter formatter = z9.d2_2.a;
                    // The third argument is true only when groupState's b and item.q are both
                    // false, as for the toggle; the second button checks b alone.
                    ActionButtons.button(firstAction, null, !((z9.a_2) groupState.getValue()).b && !item.q, null, null,
                            z9.q.K, composer, 1572864, 58);
                    // Again | rather than ||, so composer.h(model) and composer.f(item) both run.
                    // The toggle repeats the same pair of checks for its own stored callback.
                    boolean secondChanged = composer.h(model) | composer.f(item);
                    Object rememberedSecond = composer.L();
                    if (secondChanged || rememberedSecond == empty) {
                        rememberedSecond = new z9.s1_2(model, item, 2);
                        composer.g0(rememberedSecond);
                    }
                    ActionButtons.button((kb.a_2) rememberedSecond, null, !((z9.a_2) groupState.getValue()).b, null,
                            null, z9.q.L, composer, 1572864, 58);
                    boolean checked = item.d;
                    boolean toggleChanged = composer.h(model) | composer.f(item);
                    Object rememberedToggle = composer.L();
                    if (toggleChanged || rememberedToggle == empty) {
                        rememberedToggle = new w8.n_2(model, item, viewState, 3);
                        composer.g0(rememberedToggle);
                    }
                    Toggles.toggle(checked, (kb.c_2) rememberedToggle, null,
                            !((z9.a_2) groupState.getValue()).b && !item.q, null, composer, 0, 108);
                    composer.p(true);
                } else {
                    composer.R();
                }

                return unit;
            }
        }
    }
}
