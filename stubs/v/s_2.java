// Stand-in for foundation's LazyListState under its R8 name (e = scroll position, n = prefetch holder, k = remeasurement).
package v;

public class s_2 implements p.x1_2 {
    public Position e;
    public Holder n;
    public Remeasurement k;

    /** The scroll position (b = index state, c = offset state, a = requestPosition, e = last known key). */
    public static class Position {
        public IntValue b;
        public IntValue c;
        public Object e;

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
