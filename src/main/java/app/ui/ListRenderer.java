package app.ui;

import kotlin.Unit;

/**
 * Holds every OutlinedTextFieldLayout.render argument except the composer and passes them all again on each
 * invoke.
 */
public final class ListRenderer implements kb.e_2 {
    public final kb.e_2 $textField;
    public final kb.f_2 $placeholder;
    public final kb.e_2 $label;
    public final kb.e_2 $leading;
    public final kb.e_2 $trailing;
    public final kb.e_2 $prefix;
    public final kb.e_2 $suffix;
    public final boolean $singleLine;
    public final ListStyle $colors;
    public final b1.k_2 $container;
    public final kb.c_2 $onLabelMeasured;
    public final r0.c0_2 $animationProgress;
    public final kb.e_2 $supporting;
    public final t.t0_2 $paddingValues;
    public final int $changed;
    public final int $changed1;

    /**
     * AnimationProgress, onLabelMeasured and container arrive in a different order from the field declarations. Fields
     * are assigned by name, so only the order in the render call matters.
     */
    public ListRenderer(kb.e_2 textField, kb.f_2 placeholder, kb.e_2 label, kb.e_2 leading, kb.e_2 trailing, kb.e_2 prefix,
                 kb.e_2 suffix, boolean singleLine, ListStyle colors, r0.c0_2 animationProgress, kb.c_2 onLabelMeasured, b1.k_2 container,
                 kb.e_2 supporting, t.t0_2 paddingValues, int changed, int changed1) {
        this.$textField = textField;
        this.$placeholder = placeholder;
        this.$label = label;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$prefix = prefix;
        this.$suffix = suffix;
        this.$singleLine = singleLine;
        this.$colors = colors;
        this.$animationProgress = animationProgress;
        this.$onLabelMeasured = onLabelMeasured;
        this.$container = container;
        this.$supporting = supporting;
        this.$paddingValues = paddingValues;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // $changed | 1 always sets bit 0 of the first flag word, while $changed1 passes through
        // unchanged.
        OutlinedTextFieldLayout.render(
                this.$textField, this.$placeholder, this.$label, this.$leading, this.$trailing, this.$prefix,
                this.$suffix, this.$singleLine, this.$colors, this.$animationProgress, this.$onLabelMeasured, this.$container,
                this.$supporting, this.$paddingValues, composer, t0.q.E(this.$changed | 1), t0.q.E(this.$changed1)
        );
        return Unit.INSTANCE;
    }
}
