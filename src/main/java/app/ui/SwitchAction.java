package app.ui;

/**
 * Go by the types rather than the names: $viewModel and $bitmap are booleans, and $isChecked is an
 * h1.r_2.
 */
public final class SwitchAction implements kb.e_2 {
    public final boolean $viewModel;
    public final kb.c_2 $onCheckedChange;
    public final h1.r_2 $isChecked;
    public final boolean $bitmap;
    public final SwitchStyle $paint;

    public SwitchAction(boolean viewModel, kb.c_2 onCheckedChange, h1.r_2 isChecked, boolean bitmap,
            SwitchStyle paint, int flags) {
        this.$viewModel = viewModel;
        this.$onCheckedChange = onCheckedChange;
        this.$isChecked = isChecked;
        this.$bitmap = bitmap;
        this.$paint = paint;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // Always passes t0.q.E(1), whatever value arrives in o; o only has to be a non-null
        // Integer.
        SwitchLayout.render(
                this.$viewModel, this.$onCheckedChange, this.$isChecked,
                this.$bitmap, this.$paint, composer, t0.q.E(1)
        );
        return wa.o_2.a;
    }
}
