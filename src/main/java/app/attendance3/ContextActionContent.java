package app.attendance3;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * The indices are crossed between the two classes. Index 0 builds ShareFileAction with index 1,
 * while every other index uses ShareFileAction index 0.
 */
public final class ContextActionContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final AdminViewModel viewModel;
    public final Context context;

    public ContextActionContent(AdminViewModel viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The non-short-circuit | makes both changedInstance calls run on every pass. With
                    // || the second call would be skipped whenever the first returns true.
                    boolean z = composer.changedInstance(this.viewModel) | composer.changedInstance(this.context);
                    Object obj3 = composer.rememberedValue();
                    // Reuse the remembered click action unless its inputs changed.
                    if (z || obj3 == Composer.Companion.getEmpty()) {
                        obj3 = new ShareFileAction(this.viewModel, this.context, 1);
                        composer.updateRememberedValue(obj3);
                    }
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0<Unit>) obj3, null, false, null, null, null, null, null, null, ComposableSlotsKt.getShareButtonContent(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // As above, | keeps both calls running on every pass.
                    boolean z2 = composer2.changedInstance(this.viewModel) | composer2.changedInstance(this.context);
                    Object obj4 = composer2.rememberedValue();
                    // Reuse the remembered click action unless its inputs changed.
                    if (z2 || obj4 == Composer.Companion.getEmpty()) {
                        obj4 = new ShareFileAction(this.viewModel, this.context, 0);
                        composer2.updateRememberedValue(obj4);
                    }
                    // The last two integer arguments match the index 0 branch. Only the action
                    // differs.
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0<Unit>) obj4, null, false, null, null, null, null, null, null, ComposableSlotsKt.getShareButtonContent(), composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
