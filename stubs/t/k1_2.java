// Stand-in for foundation layout's WindowInsetsHolder companion under its R8 name (v = the per-view cache).
package t;

import java.util.WeakHashMap;

public final class k1_2 {
    public static final WeakHashMap v = new WeakHashMap();

    private k1_2() {
    }
}
