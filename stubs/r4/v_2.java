// Stand-in for navigation's NavHostController under its R8 name (b = the controller impl; b.f = the current back-stack entry flow).
package r4;

public class v_2 {
    public Impl b;

    /** The controller implementation (f = the current back-stack entry flow). */
    public static class Impl {
        public EntryFlow f;
        // r = the lifecycle observer, n_3 = the lifecycle owner.
        public androidx.lifecycle.LifecycleObserver r;
        public androidx.lifecycle.LifecycleOwner n_3;

        public Entry g() {
            throw new UnsupportedOperationException();
        }

        public Object h() {
            throw new UnsupportedOperationException();
        }
    }

    /** A back-stack entry (c = its destination). */
    public static class Entry {
        public Object c;
    }

    /** The current back-stack entry flow (l = its value). */
    public static class EntryFlow {
        public Object l() {
            throw new UnsupportedOperationException();
        }
    }
}
