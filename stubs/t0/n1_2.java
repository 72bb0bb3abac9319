// Stand-in for Compose runtime's RecomposeScopeImpl (d = the update block set through updateScope, e/f/g = tracked token and instances).
package t0;

public class n1_2 {
    public kotlin.jvm.functions.Function2 d;
    public int e;
    public Object f;
    public Dependencies g;

    /** The tracked derived-state dependencies (k = remove). */
    public static class Dependencies {
        public Object k(Object key) {
            throw new UnsupportedOperationException();
        }
    }
}
