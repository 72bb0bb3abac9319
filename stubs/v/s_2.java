// Stand-in for foundation's LazyListState under its R8 name (e = scroll position, n = prefetch holder, k = remeasurement).
package v;

public class s_2 implements p.x1_2 {
    public Position e;
    public Holder n;
    public Remeasurement k;
    public androidx.compose.runtime.State<Object> f;
    public Prefetch p = new Prefetch();
    public Object d;

    public s_2() {
    }

    public s_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
    }

    /** The prefetch state (a = schedule a prefetch). */
    public static class Prefetch {
        public x.h0_2 a(int index, Object constraints, Object tracker, s4.p_2 callback) {
            return new x.h0_2();
        }
    }

    /** The scroll position (b = index state, c = offset state, a = requestPosition, e = last known key). */
    public static class Position {
        public IntValue b;
        public IntValue c;
        public Object e;
        // f = the nearest-items range state.
        public androidx.compose.runtime.State<Object> f;

        public void a(int index, int offset) {
            throw new UnsupportedOperationException();
        }
    }

    /** An int state (g = its value). */
    public static class IntValue {
        public int g() {
            throw new UnsupportedOperationException();
        }
    }

    /** The prefetch holder (d = cancel, b = current handle). */
    public static class Holder {
        public Object b;

        public void d() {
            throw new UnsupportedOperationException();
        }
    }

    /** The remeasurement (k = forceRemeasure). */
    public static class Remeasurement {
        public void k() {
            throw new UnsupportedOperationException();
        }
    }
}
