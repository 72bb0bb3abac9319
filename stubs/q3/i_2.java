// Stand-in for core's ViewCompat helpers under an R8 name (a = setOnApplyWindowInsetsListener).
package q3;

public final class i_2 {
    private i_2() {
    }

    public static void a(android.view.View view, Object listener) {
        throw new UnsupportedOperationException();
    }
}
