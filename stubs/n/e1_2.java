// Stand-in for foundation's ScrollState under its R8 name (a = the scroll value state).
package n;

public class e1_2 {
    public IntValue a;

    /** The scroll value state (g = its int value). */
    public static class IntValue {
        public int g() {
            throw new UnsupportedOperationException();
        }
    }
}
