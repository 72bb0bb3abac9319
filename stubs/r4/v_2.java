// Stand-in for navigation's NavHostController under its R8 name (b = the controller impl; b.f = the current back-stack entry flow).
package r4;

public class v_2 {
    public Impl b;

    /** The controller implementation (f = the current back-stack entry flow). */
    public static class Impl {
        public EntryFlow f;
    }

    /** The current back-stack entry flow (l = its value). */
    public static class EntryFlow {
        public Object l() {
            throw new UnsupportedOperationException();
        }
    }
}
