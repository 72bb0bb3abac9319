// Stand-in for Compose UI text's TextFieldValue under its R8 name (a = text, b = selection, c = composition).
package w2;

public final class w_2 {
    public final r2.g_2 a;
    public final long b;
    public final r2.n0 c;

    public w_2(r2.g_2 a, long b, r2.n0 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public w_2(String text, long selection, int defaults) {
        this(new r2.g_2(text), selection, null);
    }
}
