// Stand-in for foundation's text context-menu helpers under an R8 name (a = add the selection items).
package c0;

public final class b_2 {
    private b_2() {
    }

    public static void a(d0.a_2 builder, android.content.Context context, boolean enabled, String text, long selection) {
        throw new UnsupportedOperationException();
    }
}
