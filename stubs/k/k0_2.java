// Stand-in for animation's EnterExitTransition helpers under an R8 name (c = fadeIn).
package k;

public final class k0_2 {
    private k0_2() {
    }

    public static Object c(Object animationSpec, int defaults) {
        throw new UnsupportedOperationException();
    }
}
