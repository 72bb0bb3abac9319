// Stand-in for foundation's ContextMenuScope under its R8 name (a = the item list, a(...) = its content).
package o;

public class d_2 {
    public final java.util.ArrayList<Object> a = new java.util.ArrayList<>();

    public void a(c_2 scope, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
