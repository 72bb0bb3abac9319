// Stand-in for foundation's lazy layout pinnable item under its R8 name (u = the pinned handle).
package x;

public class c_2 {
    public Handle u;

    /** A pinned handle (b = release). */
    public static class Handle {
        public void b() {
            throw new UnsupportedOperationException();
        }
    }
}
