package app.ui;

/**
 * Passes the captured arguments to ThemedLayout.render with a fixed 384 flag word.
 */
public final class ThemedContainer implements kb.e_2 {
    public final h1.r_2 $modifier;
    public final l.k0_2 $state;
    public final t0.u0_2 $iconState;
    public final n.e1_2 $logic;
    public final o1.h0_2 $provider;
    public final long $type;
    public final float $color;
    public final float $region;
    public final b1.k_2 $shape;

    public ThemedContainer(h1.r_2 modifier, l.k0_2 state, t0.u0_2 iconState, n.e1_2 logic, o1.h0_2 provider,
                    long type, float color, float region, b1.k_2 shape) {
        this.$modifier = modifier;
        this.$state = state;
        this.$iconState = iconState;
        this.$logic = logic;
        this.$provider = provider;
        this.$type = type;
        this.$color = color;
        this.$region = region;
        this.$shape = shape;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        int changed = ((Number) o).intValue();
        // o must be a Number, and null throws. The second argument to O is false only when changed
        // ends in binary 10, such as 2 or 6.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            ThemedLayout.render(
                    this.$modifier, this.$state, this.$iconState, this.$logic,
                    this.$provider, this.$type, this.$color, this.$region,
                    this.$shape, composer, 384
            );
        } else {
            composer.R();
        }

        return wa.o_2.a;
    }
}
