// Stand-in for foundation layout's WindowInsetsHolder companion under its R8 name (v = the per-view cache, u = the insets listener, t_3 = its user count).
package t;

import java.util.WeakHashMap;

public final class k1_2 {
    public static final WeakHashMap v = new WeakHashMap();

    // u = the insets listener, t_3 = the number of users of the view.
    public android.view.View.OnAttachStateChangeListener u;
    public int t_3;

    private k1_2() {
    }
}
