package app.ui;

/**
 * Holds ContentLayout.render's arguments so the call can be repeated with whichever composer
 * arrives in invoke.
 */
public final class ContentRenderer implements kb.e_2 {
    public final b1.k_2 $card;
    public final h1.r_2 $node;
    public final kb.e_2 $fn;
    public final kb.e_2 $second;
    public final ContentData $data;
    public final float $index;
    public final float $mask;
    public final int $location;

    public ContentRenderer(b1.k_2 card, h1.r_2 node, kb.e_2 fn, kb.e_2 second, ContentData data, float index,
            float mask, int flags, int location) {
        this.$card = card;
        this.$node = node;
        this.$fn = fn;
        this.$second = second;
        this.$data = data;
        this.$index = index;
        this.$mask = mask;
        this.$location = location;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // The cast above throws if o is null or not an Integer. The fixed 199687 goes through
        // t0.q.E, and $location is passed unchanged.
        ContentLayout.render(this.$card, this.$node, this.$fn, this.$second, this.$data, this.$index, this.$mask,
                composer, t0.q.E(199687), this.$location);
        return wa.o_2.a;
    }
}
