// Stand-in for Compose runtime's MutableSnapshot under its R8 name (C = takeNestedMutableSnapshot, j = makeCurrent, c = dispose, w = apply).
package f1;

public class d_2 extends h_2 {
    public d_2 C(Object readObserver, Object writeObserver) {
        throw new UnsupportedOperationException();
    }

    public Object j() {
        throw new UnsupportedOperationException();
    }

    public void c() {
        throw new UnsupportedOperationException();
    }

    public ApplyResult w() {
        throw new UnsupportedOperationException();
    }

    /** The snapshot apply result (d = check). */
    public static class ApplyResult {
        public void d() {
            throw new UnsupportedOperationException();
        }
    }
}
