// Stand-in for Compose runtime's Composer under its R8 name, with the members the library copies call.
package t0;

public class p_2 {
    // S = inserting, T = compositeKeyHashCode.
    public boolean S;
    public long T;
    // M = the change-list writer, G = the composition-local providers, o = the provider offsets, v = the invalidations.
    public ChangeListWriter M;
    public app.attendance2.d2_2 G;
    public Object o;
    public Object v;

    /** The change-list writer (b = the change list, e = its implicit-root flag). */
    public static class ChangeListWriter {
        public u0.a_2 b;
        public boolean e;
    }

    /** Composes movable content with its composition locals and parameter (ActionRunner kind 2). */
    public void invokeMovableContentLambda(Object content, Object locals, Object parameter, boolean force) {
        throw new UnsupportedOperationException();
    }

    public void X(int key) {
        throw new UnsupportedOperationException();
    }

    public n1_2 r() {
        throw new UnsupportedOperationException();
    }

    public void W(int key) {
        throw new UnsupportedOperationException();
    }

    public void p(boolean node) {
        throw new UnsupportedOperationException();
    }

    public boolean f(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean h(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean d(int value) {
        throw new UnsupportedOperationException();
    }

    public boolean e(long value) {
        throw new UnsupportedOperationException();
    }

    public boolean c(float value) {
        throw new UnsupportedOperationException();
    }

    public boolean g(boolean value) {
        throw new UnsupportedOperationException();
    }

    public boolean O(int flags, boolean changed) {
        throw new UnsupportedOperationException();
    }

    public void R() {
        throw new UnsupportedOperationException();
    }

    public Object L() {
        throw new UnsupportedOperationException();
    }

    public void g0(Object value) {
        throw new UnsupportedOperationException();
    }

    public void T() {
        throw new UnsupportedOperationException();
    }

    public void q() {
        throw new UnsupportedOperationException();
    }

    public boolean y() {
        throw new UnsupportedOperationException();
    }

    public boolean A() {
        throw new UnsupportedOperationException();
    }

    public Object j(Object compositionLocal) {
        throw new UnsupportedOperationException();
    }

    public i1_2 l() {
        throw new UnsupportedOperationException();
    }

    public void Z() {
        throw new UnsupportedOperationException();
    }

    public void k(Object factory) {
        throw new UnsupportedOperationException();
    }

    public void j0() {
        throw new UnsupportedOperationException();
    }
}
