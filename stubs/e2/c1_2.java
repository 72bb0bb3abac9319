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

    // g = place with a layer-less offset, as ActionClosure tag 4 calls it.
    public static void g(c1_2 scope, d1_2 placeable, int x, int y) {
        throw new UnsupportedOperationException();
    }

    // L = roundToPx.
    public int L(float value) {
        throw new UnsupportedOperationException();
    }
}
