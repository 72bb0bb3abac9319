// Stand-in for Compose runtime's Recomposer-side change applier under an R8 name (f = the forgotten-objects set, e = record a release).
package b1;

public class r_2 {
    public Objects f;

    public void e(Object instance) {
        throw new UnsupportedOperationException();
    }

    /** A set of slot objects (b = add). */
    public static class Objects {
        public void b(Object instance) {
            throw new UnsupportedOperationException();
        }
    }
}
