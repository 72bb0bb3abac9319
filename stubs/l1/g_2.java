// Stand-in for Compose ui's draw modifiers under an R8 name (e = a draw modifier built from a lambda; inferred).
package l1;

public final class g_2 {
    private g_2() {
    }

    public static h1.r_2 e(h1.r_2 modifier, kotlin.jvm.functions.Function1<?, ?> onDraw) {
        throw new UnsupportedOperationException();
    }
}
