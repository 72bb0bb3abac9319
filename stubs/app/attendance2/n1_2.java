// Stand-in for Compose runtime's RecomposeScopeImpl under an invented name (the same class as t0.n1_2; d = release).
package app.attendance2;

public class n1_2 extends t0.n1_2 {
    public void d() {
        throw new UnsupportedOperationException();
    }
}
