// Stand-in for a Compose UI node under an R8 name (n = a packed position relative to layout coordinates).
package i0;

public class e_2 {
    public long n(e2.u_2 coordinates) {
        throw new UnsupportedOperationException();
    }
}
