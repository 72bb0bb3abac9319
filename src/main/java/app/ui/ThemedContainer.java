/*
 * Captures a container's modifier, expanded, transform-origin and scroll state, shape, container
 * color, two elevations and content. On each invoke it either renders them through
 * ThemedLayout.render with flag 384 or calls composer.R, and it returns Unit.INSTANCE either way.
 */
package app.ui;

import kotlin.Unit;

public final class ThemedContainer implements kb.e_2 {
    public final h1.r_2 $modifier;
    public final l.k0_2 $expandedState;
    public final t0.u0_2 $transformOriginState;
    public final n.e1_2 $scrollState;
    public final o1.h0_2 $shape;
    public final long $containerColor;
    public final float $tonalElevation;
    public final float $shadowElevation;
    public final b1.k_2 $content;

    public ThemedContainer(h1.r_2 modifier, l.k0_2 expandedState, t0.u0_2 transformOriginState, n.e1_2 scrollState, o1.h0_2 shape,
                    long containerColor, float tonalElevation, float shadowElevation, b1.k_2 content) {
        this.$modifier = modifier;
        this.$expandedState = expandedState;
        this.$transformOriginState = transformOriginState;
        this.$scrollState = scrollState;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$tonalElevation = tonalElevation;
        this.$shadowElevation = shadowElevation;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        // o may be any Number, not only an Integer.
        int changed = ((Number) o).intValue();
        // The second argument is false only when changed's low two bits equal 2. For example,
        // changed 6 gives (0, false), while changed 7 gives (1, true).
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            ThemedLayout.render(
                    this.$modifier, this.$expandedState, this.$transformOriginState, this.$scrollState,
                    this.$shape, this.$containerColor, this.$tonalElevation, this.$shadowElevation,
                    this.$content, composer, 384
            );
        } else {
            composer.R();
        }

        return Unit.INSTANCE;
    }
}
