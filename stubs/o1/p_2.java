// Stand-in for Compose UI graphics' Color value class under its R8 name (a = the value, h = Color.Unspecified).
package o1;

public final class p_2 {
    public static final long h = 16L;

    public final long a;

    public p_2(long a) {
        this.a = a;
    }

    // i = a static read for class initialisation.
    public static final Object i = null;

    // b = Color.Black.
    public static final long b = 0xFF00000000000000L;
}
