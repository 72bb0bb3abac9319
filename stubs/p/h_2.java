// Stand-in for foundation's ContentInViewNode under its R8 name (y = the request queue, x = the focused child bounds, z = tracking flag; I0 = isMaxVisible, H0 = calculateScrollDelta).
package p;

import kotlin.jvm.functions.Function0;

public class h_2 {
    public Requests y;
    public Function0<Object> x;
    public boolean z;

    public static boolean I0(h_2 node, n1.c_2 rect, long first, long second, int mask) {
        throw new UnsupportedOperationException();
    }

    public static float H0(h_2 node, c_2 spec, long offset) {
        throw new UnsupportedOperationException();
    }

    /** The request queue (a = its vector). */
    public static class Requests {
        public Object a;
    }
}
