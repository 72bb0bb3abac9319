// Stand-in for material3's Icon under its R8 name, with the copies' composer type.
package q0;

public final class h3_2 {
    private h3_2() {
    }

    public static void b(t1.f_2 icon, String contentDescription, h1.r_2 modifier, long tint, t0.p_2 composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}
