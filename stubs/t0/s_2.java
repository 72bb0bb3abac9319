// Stand-in for Compose runtime's CompositionImpl under its R8 name (m = observations, p = derived-state observations).
package t0;

public class s_2 {
    public Observations m;
    public Object p;

    /** The scope map of observations (c = contains). */
    public static class Observations {
        public boolean c(Object key) {
            throw new UnsupportedOperationException();
        }
    }
}
