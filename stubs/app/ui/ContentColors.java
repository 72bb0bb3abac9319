// Stand-in for material3's LocalContentColor holder.
package app.ui;

public final class ContentColors {
    public static final t0.a0_2 current = new t0.a0_2(null);

    private ContentColors() {
    }
}
