// Stand-in for a Compose UI node under an R8 name (n = a packed position relative to layout coordinates; data() = the text context-menu data).
package i0;

public class e_2 {
    public long n(e2.u_2 coordinates) {
        throw new UnsupportedOperationException();
    }

    public e0.c_2 data() {
        throw new UnsupportedOperationException();
    }
}
