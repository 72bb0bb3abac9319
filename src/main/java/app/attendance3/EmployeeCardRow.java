package app.attendance3;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.local.EmployeeLocalEntity;
import app.ui.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.LayoutKit;
import runtime.Updaters;

/**
 * One row of the employee grid: a card per employee, each sized by the grid layout and opening
 * the employee through the click callback.
 */
public final class EmployeeCardRow implements kotlin.jvm.functions.Function4 {
    /**
     * Each element is one row's list of employees, and the index argument selects which row is
     * drawn.
     */
    public final ArrayList employees;
    public final EmployeeGridLayout layout;
    public final Function1 onEmployeeClick;

    public EmployeeCardRow(ArrayList employees, EmployeeGridLayout layout, Function1 onEmployeeClick) {
        this.employees = employees;
        this.layout = layout;
        this.onEmployeeClick = onEmployeeClick;
    }

    @Override
    public final Object invoke(Object parameter1, Object parameter2, Object parameter3, Object parameter4) {
        LazyItemScope itemScope = (LazyItemScope) parameter1;
        int index = ((Number) parameter2).intValue();
        Composer composer = (Composer) parameter3;
        int $changed = ((Number) parameter4).intValue();
        int changedMask;

        // When bits 1–2 of $changed are clear, they are filled from composer.changed(itemScope): 4
        // when it returns true, 2 otherwise.
        if(($changed & 6) == 0) {
            changedMask = (composer.changed(itemScope) ? 4 : 2) | $changed;
        }
        else {
            changedMask = $changed;
        }

        // Likewise, when bits 4–5 are clear they become 32 or 16 from composer.changed(index).
        if(($changed & 48) == 0) {
            changedMask |= composer.changed(index) ? 32 : 16;
        }

        // 147 keeps bits 0, 1, 4 and 7. The row may be skipped only when they equal 146,
        // meaning bits 1, 4 and 7 are set and bit 0 is clear.
        if((changedMask & 147) != 146 || !composer.getSkipping()) {
            // ArrayList.get throws IndexOutOfBoundsException when index is outside employees.
            Iterable rowEmployees = (List) employees.get(index);
            composer.startReplaceGroup(142516347);
            Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(12), Alignment.Companion.getTop(), composer, 6);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier measuredModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();

            // Exactly one of createNode(constructor) or useNode() runs before the measure policy, locals, key
            // hash and modifier are set.
            if(composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            Updaters.set(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            Updaters.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            Updaters.setKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Updaters.set(measuredModifier, ComposeUiNode.Companion.getSetModifier(), composer);
            composer.startReplaceGroup(-1135404994);

            for(EmployeeLocalEntity employee : (Iterable<EmployeeLocalEntity>) rowEmployees) {
                long containerColor = app.ui.h1_2.p(composer, 0);
                long contentColor = app.ui.i1_2.b(containerColor, composer, 0);
                long disabledContainerColor = f0_2.UNSPECIFIED;
                long disabledContentColor = f0_2.copy(0.38F, contentColor);
                CardColors defaultColors = f0_2.defaults(composer, 0);
                // 16 marks an unspecified color, which falls back to the default card colors.
                if (containerColor == 16L) {
                    containerColor = f0_2.a(defaultColors);
                }
                if (contentColor == 16L) {
                    contentColor = f0_2.b(defaultColors);
                }
                if (disabledContainerColor == 16L) {
                    disabledContainerColor = f0_2.c(defaultColors);
                }
                if (disabledContentColor == 16L) {
                    disabledContentColor = f0_2.d(defaultColors);
                }
                CardColors colors = f0_2.create(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                // This check guards the weight given below. With the literal 1.0 it never
                // fires, but it must stay in step if that weight changes.
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Every card gets the same weight, 1.0, and is sized with layout.cardHeight.
                Modifier cardModifier = LayoutKit.height(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), layout.cardHeight);
                Function1 clickCallback = onEmployeeClick;
                // The key uses both the callback and the employee, so each card keeps its own
                // remembered click action, rebuilt when either changes.
                boolean changedCallback = composer.changed(clickCallback) | composer.changed(employee);
                Object onClick = composer.rememberedValue();

                if(changedCallback || onClick == Composer.Companion.getEmpty()) {
                    onClick = new DeferredAction(clickCallback, employee, 0);
                    composer.updateRememberedValue(onClick);
                }

                CardKt.Card(
                        (Function0<Unit>)onClick,
                        cardModifier,
                        false,
                        null,
                        colors,
                        null,
                        null,
                        null,
                        (kotlin.jvm.functions.Function3)ComposableLambdaKt.rememberComposableLambda(-182916683, true, new ContentSlots(employee, 1), composer, 54),
                        composer,
                        100663296,
                        236);
            }

            // These three calls pair, in reverse order, with the two groups and the node opened
            // above. Keep them paired when adding or removing any of those calls.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
