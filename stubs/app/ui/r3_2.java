// Stand-in for material3's ListItem under an R8 name (a = ListItem, with the composer and change flags the Java call passes).
package app.ui;

public final class r3_2 {
    private r3_2() {
    }

    public static void a(Object headlineContent, Object modifier, Object supportingContent, Object trailingContent,
            Object colors, float tonalElevation, float shadowElevation, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
