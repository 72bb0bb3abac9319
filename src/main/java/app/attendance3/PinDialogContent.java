/*
 * Draws the PIN entry dialog as a composable lambda in one of two forms chosen by kind. Kind 0
 * fills the available space with a centered Box and hands its content to a PinDialogCard built
 * from the same title, state and view model with kind 1. The other form emits one column layout
 * node and places its texts, keypad and cancel button inside it, in that order. The keypad and
 * cancel button call the ClockViewModel through callbacks remembered in the composer, so both stay
 * the same objects until the view model instance changes.
 */
package app.attendance3;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.punch.error.PunchType;
import app.ui.o6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.LayoutKit;
import runtime.Updaters;

/**
 * Content of the PIN dialog: the title, the PIN prompt, an optional error message, the PIN keypad
 * that submits to the view model, and a cancel button.
 */
public final class PinDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 draws the content through PinDialogCard with kind 1. Any other value draws the column
     * with the title, prompt, optional error, keypad and cancel button.
     */
    public final int kind;
    public final String title;
    public final TerminalUiState state;
    public final ClockViewModel viewModel;

    /**
     * Arguments come as title, state, view model, kind; kind is stored first but passed last.
     */
    public PinDialogContent(String title, TerminalUiState state, ClockViewModel viewModel, int kind) {
        this.kind = kind;
        this.title = title;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // The mask is cast to Integer directly, so a changed value of another Number type
                // would throw.
                int changedMask = (Integer)changedArg;
                // The content is redrawn unless bits 0–1 of the mask equal 2 and the composer is
                // skipping; in that case the whole Box is skipped.
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // rememberComposableLambda keeps one lambda object for this call site and
                    // updates it with the new PinDialogCard on each run.
                    BoxKt.Box(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignment.Companion.getCenter(), false, (kotlin.jvm.functions.Function3)ComposableLambdaKt.rememberComposableLambda(-1074613626,
                                    true,
                                    new PinDialogCard(title, state, viewModel, 1),
                                    composer, 54),
                            composer,
                            3126,
                            4);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here.
            default: {
                Composer composer = (Composer)composerArg;
                int changedMask = (Integer)changedArg;
                if ((changedMask & 3) != 2 || !composer.getSkipping()) {
                    // The scroll state starts at offset 0 and is remembered, so the scroll
                    // position survives recomposition.
                    Modifier modifier = LayoutKit.paddingAll(ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier measuredModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode opens the column's node; everything up to the endNode call
                    // below becomes its children.
                    composer.startReusableNode();

                    // On first composition a new layout node is created; on later runs the
                    // existing node is reused. Its measure policy, locals, key hash and modifier
                    // are then applied through Updaters.
                    if(composer.getInserting()) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }

                    Updaters.set(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    Updaters.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    Updaters.setKeyHash(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updaters.set(measuredModifier, ComposeUiNode.Companion.getSetModifier(), composer);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    // The title uses titleLarge with a semi-bold weight; the prompt below it uses
                    // bodyLarge.
                    TextStyle titleStyle = theme.getTypography(composer, 6).getTitleLarge();
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    o6_2.b(title, null, 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 131006);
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
                            theme.getTypography(composer, 6).getBodyLarge(),
                            composer,
                            6,
                            131070);
                    // Both branches start a group with their own key (…625 or …624) and then end it.
                    // Keep the keys different and the calls paired when editing either branch.
                    String error = state.getMessage();

                    // No message means no error line; any non-null message, even an empty one, is
                    // drawn in its own group.
                    if(error == null) {
                        composer.startReplaceGroup(-1206078625);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-1206078624);
                        o6_2.b(error,
                                null,
                                app.ui.h1_2.w(composer, 0),
                                0L,
                                null,
                                0L,
                                3,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                261114);
                        composer.endReplaceGroup();
                    }

                    // changedInstance compares by reference, so only a different ClockViewModel
                    // object rebuilds the submit callback.
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    // Remembered slots are read by position: this slot holds the submit callback
                    // and the next one holds the cancel callback, so the two remembers must keep
                    // this order on every run.
                    Object pinSubmission = composer.rememberedValue();
                    // The empty marker is read once and reused for both slot checks.
                    Object emptyMarker = Composer.Companion.getEmpty();

                    if(viewModelChanged || pinSubmission == emptyMarker) {
                        // The submit reference is ClockViewModel.registerStamp, which takes one
                        // PunchType.
                        Function1<PunchType, Unit> submit = punchType -> {
                                // Each keypad submission passes its PunchType straight to
                                // registerStamp and returns Unit.
                                viewModel.registerStamp(punchType);
                                return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(submit);
                        pinSubmission = submit;
                    }

                    // The keypad gets the current form state, so a change to that state is drawn
                    // on the next run. The remembered submit reference goes in as its
                    // callback.
                    TerminalScreensKt.PinKeypad(state, viewModel, (Function1<PunchType, Unit>)pinSubmission, false, composer, 0, 8);
                    // This check is made again rather than reused, because each changedInstance
                    // call records the view model in a slot of its own.
                    boolean changedOnCancel = composer.changedInstance(viewModel);
                    Object onCancel = composer.rememberedValue();

                    if(changedOnCancel || onCancel == emptyMarker) {
                        // ClockViewModel.reset takes no arguments, which is why it can serve as
                        // the click callback of the cancel button.
                        Function0<Unit> cancel = () -> {
                                viewModel.reset();
                                return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(cancel);
                        onCancel = cancel;
                    }

                    // The remembered cancel callback is the button's onClick, and its content
                    // comes from ComposableSlotsKt.getCancelButtonContent().
                    ButtonKt.TextButton((Function0<Unit>)onCancel,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ComposableSlotsKt.getCancelButtonContent(),
                            composer,
                            805306368,
                            510);
                    // This call pairs with the startReusableNode() that opened the column. It must come after the
                    // cancel button, the last child.
                    composer.endNode();
                } else {
                    // On the skip path nothing is emitted, so the column node and both remembered
                    // callbacks stay as they were.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
