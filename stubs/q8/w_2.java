// Stand-in for the Firestore SDK's QueryOrPipeline pipeline wrapper under its R8 name (a.b() = the stages).
package q8;

public class w_2 implements y_2 {
    public Pipeline a;

    @Override
    public java.util.Comparator<Object> a() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean b(t8.k_2 document) {
        throw new UnsupportedOperationException();
    }

    /** The wrapped pipeline (b = its stages). */
    public static class Pipeline {
        public Iterable<Object> b() {
            throw new UnsupportedOperationException();
        }
    }
}
