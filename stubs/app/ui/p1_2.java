// Stand-in for a Compose Dialog host's content under an R8 name (a = its content, given the dialog arguments).
package app.ui;

public class p1_2 {
    public void a(w5.i_2 settings, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
