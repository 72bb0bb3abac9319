// Stand-in for Compose UI geometry's Rect under its R8 name (a..d = left, top, right, bottom; e = Rect.Zero).
package n1;

public final class c_2 {
    public static final c_2 e = new c_2(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    // i = translate by a packed offset.
    public c_2 i(long offset) {
        throw new UnsupportedOperationException();
    }
}
