// Stand-in for Compose UI text's AnnotatedString under its R8 name (b = the text).
package r2;

public final class g_2 {
    public final String b;

    public g_2(String b) {
        this.b = b;
    }
}
