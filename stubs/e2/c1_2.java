// Stand-in for Compose UI's Placeable.PlacementScope under its R8 name (l = place, m = placeRelative).
package e2;

public abstract class c1_2 {
    public boolean a;

    public static void l(c1_2 scope, d1_2 placeable, int x, int y) {
        throw new UnsupportedOperationException();
    }

    public static void m(c1_2 scope, d1_2 placeable, int x, int y) {
        throw new UnsupportedOperationException();
    }
}
