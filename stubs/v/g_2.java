// Stand-in for foundation's LazyListIntervalContent under its R8 name.
package v;

public class g_2 {
    // b = the intervals (a = add an interval of a size).
    public Intervals b;

    public static class Intervals {
        public void a(int size, Object interval) {
            throw new UnsupportedOperationException();
        }
    }
}
