// Stand-in for foundation's BringIntoViewResponder node under its R8 name (u = the scrolling node; H0 = the local rect of a request).
package y;

public class h_2 {
    public Node u;

    public static n1.c_2 H0(h_2 responder, g2.f1_2 coordinates, a2.d_2 bounds) {
        throw new UnsupportedOperationException();
    }

    /** The scrolling node (A = its packed viewport size; K0 = the offset that brings a rect into view). */
    public static class Node {
        public long A;

        public long K0(n1.c_2 rect, long size, long offset) {
            throw new UnsupportedOperationException();
        }
    }
}
