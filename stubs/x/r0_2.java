// Stand-in for foundation's LazySaveableStateHolder under its R8 name (c = the previously composed keys).
package x;

public class r0_2 {
    public Keys c;

    public r0_2(e1.f_2 registry, java.util.Map<?, ?> restored, e1.c_2 holder) {
    }

    /** A key set (i = add). */
    public static class Keys {
        public void i(Object key) {
            throw new UnsupportedOperationException();
        }
    }
}
