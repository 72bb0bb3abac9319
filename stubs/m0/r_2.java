// Stand-in for foundation's text-classification layout state under an R8 name (h = layout coordinates, e = pending request, g = the last result).
package m0;

public class r_2 {
    public Object h;
    public Request e;
    public t0.u0_2 g;

    /** The pending classification request (d = is pending, g = set). */
    public static class Request {
        public boolean d() {
            throw new UnsupportedOperationException();
        }

        public void g(Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
