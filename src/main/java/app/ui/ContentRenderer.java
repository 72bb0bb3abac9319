/*
 * Stores a list item's headline, modifier, leading and trailing content, colors and two
 * elevations. On each invoke it forwards them with the composer to ContentLayout.render and
 * returns Unit.INSTANCE. The second invoke argument is read only for its type check; its value
 * never reaches render.
 */
package app.ui;

import androidx.compose.material3.ListItemColors;
import kotlin.Unit;

/**
 * Unlike ThemedContainer, no flag test guards the call, so render runs on every invoke.
 */
public final class ContentRenderer implements kb.e_2 {
    public final b1.k_2 $headline;
    public final h1.r_2 $modifier;
    public final kb.e_2 $leading;
    public final kb.e_2 $trailing;
    public final ListItemColors $colors;
    public final float $tonalElevation;
    public final float $shadowElevation;
    public final int $defaults;

    public ContentRenderer(b1.k_2 headline, h1.r_2 modifier, kb.e_2 leading, kb.e_2 trailing, ListItemColors colors, float tonalElevation,
            float shadowElevation, int flags, int defaults) {
        this.$headline = headline;
        this.$modifier = modifier;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$colors = colors;
        this.$tonalElevation = tonalElevation;
        this.$shadowElevation = shadowElevation;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // The cast above throws if o is null or not an Integer. The fixed 199687 goes through
        // t0.q.E, and $defaults is passed unchanged.
        ContentLayout.render(this.$headline, this.$modifier, this.$leading, this.$trailing, this.$colors, this.$tonalElevation, this.$shadowElevation,
                composer, t0.q.E(199687), this.$defaults);
        return Unit.INSTANCE;
    }
}
