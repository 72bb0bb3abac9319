// Stand-in for foundation's lazy layout helpers under an R8 name (d = the pinnable item content).
package x;

public final class k_2 {
    private k_2() {
    }

    public static void d(w_2 provider, Object key, int index, Object itemKey, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
