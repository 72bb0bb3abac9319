package app.ui;

/**
 * Holds every ListLayout.render argument except the composer and passes them all again on each
 * invoke.
 */
public final class ListRenderer implements kb.e_2 {
    public final kb.e_2 $msg;
    public final kb.f_2 $item;
    public final kb.e_2 $handler;
    public final kb.e_2 $glyph;
    public final kb.e_2 $icon;
    public final kb.e_2 $header;
    public final kb.e_2 $overlay;
    public final boolean $value;
    public final ListStyle $view;
    public final b1.k_2 $shape;
    public final kb.c_2 $listener;
    public final r0.c0_2 $style;
    public final kb.e_2 $context;
    public final t.t0_2 $desc;
    public final int $step;
    public final int $context3;

    /**
     * Style, listener and shape arrive in a different order from the field declarations. Fields
     * are assigned by name, so only the order in the render call matters.
     */
    public ListRenderer(kb.e_2 msg, kb.f_2 item, kb.e_2 handler, kb.e_2 glyph, kb.e_2 icon, kb.e_2 header,
                 kb.e_2 overlay, boolean value, ListStyle view, r0.c0_2 style, kb.c_2 listener, b1.k_2 shape,
                 kb.e_2 context, t.t0_2 desc, int step, int context3) {
        this.$msg = msg;
        this.$item = item;
        this.$handler = handler;
        this.$glyph = glyph;
        this.$icon = icon;
        this.$header = header;
        this.$overlay = overlay;
        this.$value = value;
        this.$view = view;
        this.$style = style;
        this.$listener = listener;
        this.$shape = shape;
        this.$context = context;
        this.$desc = desc;
        this.$step = step;
        this.$context3 = context3;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        t0.p_2 composer;
        composer = (t0.p_2) c;
        ((Integer) o).getClass();
        // $step | 1 always sets bit 0 of the first flag word, while $context3 passes through
        // unchanged.
        ListLayout.render(
                this.$msg, this.$item, this.$handler, this.$glyph, this.$icon, this.$header,
                this.$overlay, this.$value, this.$view, this.$style, this.$listener, this.$shape,
                this.$context, this.$desc, composer, t0.q.E(this.$step | 1), t0.q.E(this.$context3)
        );
        return wa.o_2.a;
    }
}
