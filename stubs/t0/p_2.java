// Stand-in for Compose runtime's Composer under its R8 name, with the members the library copies call.
package t0;

public class p_2 {
    public void X(int key) {
        throw new UnsupportedOperationException();
    }

    public boolean f(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean O(int flags, boolean changed) {
        throw new UnsupportedOperationException();
    }

    public void R() {
        throw new UnsupportedOperationException();
    }

    public n1_2 r() {
        throw new UnsupportedOperationException();
    }
}
