// Stand-in for a foundation gesture node under its R8 name (e = its event channel).
package p;

public class d1_2 {
    public Object e;

    // c = scroll a delta in a scope, returning what was consumed.
    public float c(b2_2 scope, float delta) {
        throw new UnsupportedOperationException();
    }

    public void f(Object event) {
    }

    public static Object e(Object change) {
        return null;
    }
}
