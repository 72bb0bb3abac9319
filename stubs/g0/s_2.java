// Stand-in for a foundation context-menu icon holder under an R8 name (a = draw the icon).
package g0;

public class s_2 {
    public void a(android.graphics.drawable.Drawable drawable, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
