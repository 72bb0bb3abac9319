package app.attendance3;

import java.util.ArrayList;
import java.util.List;

import app.local.EmployeeLocalEntity;
import app.ui.g5_2;
import app.attendance2.s2_2;

/**
 * One row of the employee grid: a card per employee, each sized by the grid layout and opening
 * the employee through the click callback.
 */
public final class DayScheduleCards implements kb.g_2 {
    /**
     * Each element is one row's list of employees, and the index argument selects which row is
     * drawn.
     */
    public final ArrayList employees;
    public final EmployeeGridLayout layout;
    public final kb.c_2 onEmployeeClick;

    public DayScheduleCards(ArrayList parameter1, EmployeeGridLayout parameter2, kb.c_2 parameter3) {
        employees = parameter1;
        layout = parameter2;
        onEmployeeClick = parameter3;
    }

    @Override
    public final Object d(Object parameter1, Object parameter2, Object parameter3, Object parameter4) {
        v.c_2 columnScope = (v.c_2) parameter1;
        int index = ((Number) parameter2).intValue();
        t0.p_2 composer = (t0.p_2) parameter3;
        int $changed = ((Number) parameter4).intValue();
        int changedMask;

        // When bits 1–2 of $changed are clear, they are filled from composer.f(columnScope): 4
        // when it returns true, 2 otherwise.
        if(($changed & 6) == 0) {
            changedMask = (composer.f(columnScope) ? 4 : 2) | $changed;
        }
        else {
            changedMask = $changed;
        }

        // Likewise, when bits 4–5 are clear they become 32 or 16 from composer.d(index).
        if(($changed & 48) == 0) {
            changedMask |= composer.d(index) ? 32 : 16;
        }

        // 147 keeps bits 0, 1, 4 and 7. The second argument is false only when they equal 146,
        // meaning bits 1, 4 and 7 are set and bit 0 is clear.
        if(composer.O(changedMask & 1, (changedMask & 147) != 146)) {
            // ArrayList.get throws IndexOutOfBoundsException when index is outside employees.
            Iterable dayEmployees = (List) employees.get(index);
            composer.W(142516347);
            h1.r_2 rowModifier = t.d1_2.c(h1.o_2.a, 1.0F);
            t.a1_2 rowMeasurePolicy = t.z0_2.a(t.h_2.g(12), h1.c_2.p, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            t0.i1_2 localMap = composer.l();
            h1.r_2 measuredModifier = h1.a_2.c(rowModifier, composer);
            g2.g_2.i.getClass();
            g2.e_2 constructor = g2.f_2.b;
            composer.Z();

            // Exactly one of k(constructor) or j0() runs before the measure policy, locals, key
            // hash and modifier are set.
            if(composer.S) {
                composer.k(constructor);
            }
            else {
                composer.j0();
            }

            t0.q.C(rowMeasurePolicy, g2.f_2.f, composer);
            t0.q.C(localMap, g2.f_2.e, composer);
            t0.q.u(composer, compositeKeyHash, g2.f_2.g);
            t0.q.y(composer, g2.f_2.h);
            t0.q.C(measuredModifier, g2.f_2.d, composer);
            composer.W(-1135404994);

            for(EmployeeLocalEntity employee : (Iterable<EmployeeLocalEntity>) dayEmployees) {
                s2_2 localColorScheme = q0.i1_2.a;
                long containerColor = ((q0.h1_2) composer.j(localColorScheme)).p;
                long contentColor = q0.i1_2.b(containerColor, composer);
                long disabledContainerColor = o1.p_2.h;
                long disabledContentColor = o1.p_2.b(0.38F, contentColor);
                q0.f0_2 defaultColors = g5_2.q((q0.h1_2) composer.j(localColorScheme));
                // 16 marks an unspecified color, which falls back to the default card colors.
                if (containerColor == 16L) {
                    containerColor = defaultColors.a;
                }
                if (contentColor == 16L) {
                    contentColor = defaultColors.b;
                }
                if (disabledContainerColor == 16L) {
                    disabledContainerColor = defaultColors.c;
                }
                if (disabledContentColor == 16L) {
                    disabledContentColor = defaultColors.d;
                }
                q0.f0_2 colors = new q0.f0_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                // This check guards the weight given to t.o0 below. With the literal 1.0 it never
                // fires, but it must stay in step if that weight changes.
                if (!(1.0F > 0.0)) {
                    u.a_2.a("invalid weight; must be greater than zero");
                }
                // Every card gets the same weight, 1.0, and is sized with layout.cardHeight.
                h1.r_2 modifier1 = t.d1_2.d(new t.o0(1.0F, true), layout.cardHeight);
                kb.c_2 clickCallback = onEmployeeClick;
                // The key uses both the callback and the employee, so each card keeps its own
                // remembered click action, rebuilt when either changes.
                boolean changedCallback = composer.f(clickCallback) | composer.f(employee);
                Object onClick = composer.L();

                if(changedCallback || onClick == t0.l_2.a) {
                    onClick = new DeferredAction(clickCallback, employee, 0);
                    composer.g0(onClick);
                }

                g5_2.d(
                        (kb.a_2)onClick,
                        modifier1,
                        false,
                        null,
                        colors,
                        null,
                        b1.q.c(-182916683, new ContentSlots(employee, 1), composer),
                        composer,
                        100663296,
                        236);
            }

            // These three calls pair, in reverse order, with W(-1135404994), Z() and W(142516347)
            // above. Keep them paired when adding or removing any of those calls.
            composer.p(false);
            composer.p(true);
            composer.p(false);
        }
        else {
            composer.R();
        }

        return wa.o_2.a;
    }
}
