package app.attendance3;

import app.ui.g5_2;
import app.ui.o6_2;
import app.ui.w6_2;
import app.ui.x6_2;
import app.attendance2.s2_2;

/**
 * Content of the PIN dialog: the title, the PIN prompt, an optional error message, the PIN keypad
 * that submits to the view model, and a cancel button.
 */
public final class PinDialogContent implements kb.e_2 {
    /**
     * 0 draws the content through MenuContentLambda with kind 1. Any other value draws the column
     * with the title, prompt, optional error, keypad and cancel button.
     */
    public final int kind;
    public final String title;
    public final TerminalUiState pinForm;
    public final ClockViewModel viewModel;

    public PinDialogContent(String parameter1, TerminalUiState parameter2, ClockViewModel parameter3, int parameter4) {
        kind = parameter4;
        title = parameter1;
        pinForm = parameter2;
        viewModel = parameter3;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2) {
        switch(kind) {
            case 0: {
                t0.p_2 composer = (t0.p_2)parameter1;
                int changedMask = (Integer)parameter2;
                if (composer.O(changedMask & 1, (changedMask & 3) != 2)) {
                    t.b_2.a(t.d1_2.b, h1.c_2.e, b1.q.c(-1074613626,
                                    new MenuContentLambda(title, pinForm, viewModel, 1),
                                    composer),
                            composer,
                            3126,
                            4);
                } else {
                    composer.R();
                }

                return wa.o_2.a;
            }
            default: {
                t0.p_2 composer = (t0.p_2)parameter1;
                int changedMask = (Integer)parameter2;
                if (composer.O(changedMask & 1, (changedMask & 3) != 2)) {
                    h1.r_2 modifier = t.b_2.m(n.l_2.m(h1.o_2.a, n.l_2.j(composer)), 16);
                    h1.h_2 horizontalAlignment = h1.c_2.t;
                    t.s_2 columnMeasurePolicy = t.r_2.a(t.h_2.c, horizontalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    t0.i1_2 localMap = composer.l();
                    h1.r_2 measuredModifier = h1.a_2.c(modifier, composer);
                    g2.g_2.i.getClass();
                    g2.e_2 constructor = g2.f_2.b;
                    composer.Z();

                    if(composer.S) {
                        composer.k(constructor);
                    }
                    else {
                        composer.j0();
                    }

                    t0.q.C(columnMeasurePolicy, g2.f_2.f, composer);
                    t0.q.C(localMap, g2.f_2.e, composer);
                    t0.q.u(composer, compositeKeyHash, g2.f_2.g);
                    t0.q.y(composer, g2.f_2.h);
                    t0.q.C(measuredModifier, g2.f_2.d, composer);
                    s2_2 localTypography = x6_2.a;
                    r2.o0 headlineStyle = ((w6_2)composer.j(localTypography)).g;
                    v2.j_2 type = v2.j_2.f;
                    o6_2.b(title, null, 0L, 0L, type, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 131006);
                    o6_2.b("Introduzca su PIN",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((w6_2)composer.j(localTypography)).j,
                            composer,
                            6,
                            131070);
                    TerminalUiState submission = pinForm;
                    // Both branches call W with their own key (…625 or …624) and then p(false).
                    // Keep the keys different and the calls paired when editing either branch.
                    String error = submission.e;

                    if(error == null) {
                        composer.W(-1206078625);
                        composer.p(false);
                    }
                    else {
                        composer.W(-1206078624);
                        o6_2.b(error,
                                null,
                                ((q0.h1_2)composer.j(q0.i1_2.a)).w,
                                0L,
                                null,
                                0L,
                                new c3.k_2(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                261114);
                        composer.p(false);
                    }

                    ClockViewModel onKey = viewModel;
                    // The submit and cancel references use only the view model as key. They are
                    // rebuilt only when viewModel changes or when nothing usable is stored yet.
                    boolean changedOnKey = composer.h(onKey);
                    Object pinSubmission = composer.L();
                    t0.e_2 emptyMarker = t0.l_2.a;

                    if(changedOnKey || pinSubmission == emptyMarker) {
                        // The name and signature strings describe ClockViewModel.submit, which
                        // takes one PunchType. Update both strings together if that method is
                        // renamed or its parameter changes.
                        b0.x1_2 submit = new b0.x1_2(1,
                                onKey,
                                ClockViewModel.class,
                                "submit",
                                "submit(Lcom/elnetix/inosclock/domain/model/PunchType;)V",
                                0,
                                7);
                        composer.g0(submit);
                        pinSubmission = submit;
                    }

                    // The keypad gets the current form state, so a change to that state is drawn
                    // on the next run. The remembered submit reference goes in as its kb.c_2
                    // callback.
                    TerminalScreensKt.PinKeypad(submission, onKey, (kb.c_2)(qb.e_2)pinSubmission, false, composer, 0, 8);
                    boolean changedOnCancel = composer.h(onKey);
                    Object onCancel = composer.L();

                    if(changedOnCancel || onCancel == emptyMarker) {
                        // cancel()V takes no arguments, which is why this reference can serve as
                        // the no-argument kb.a_2 click callback of the cancel button.
                        b.z_2 cancel = new b.z_2(0,
                                onKey,
                                ClockViewModel.class,
                                "cancel",
                                "cancel()V",
                                0,
                                21);
                        composer.g0(cancel);
                        onCancel = cancel;
                    }

                    g5_2.m((kb.a_2)(qb.e_2)onCancel,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ComposableLambdas.w,
                            composer,
                            805306368,
                            510);
                    // This call pairs with the Z() that opened the column. It must come after the
                    // cancel button, the last child.
                    composer.p(true);
                } else {
                    composer.R();
                }

                return wa.o_2.a;
            }
        }
    }
}
