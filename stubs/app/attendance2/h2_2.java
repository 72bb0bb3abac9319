// Stand-in for Compose runtime's SlotWriter under an invented name (a = advanceBy, c = anchorIndex, t = currentGroup).
package app.attendance2;

public class h2_2 {
    public int t;

    public void a(int amount) {
        throw new UnsupportedOperationException();
    }

    public int c(t0.a_2 anchor) {
        throw new UnsupportedOperationException();
    }
}
