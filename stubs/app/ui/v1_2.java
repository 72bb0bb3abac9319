// Stand-in for a material3 restartable content holder under an R8 name (a = its content).
package app.ui;

public class v1_2 {
    public void a(v5_2 text, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }
}
