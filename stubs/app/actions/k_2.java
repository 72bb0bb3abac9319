// Stand-in for the receiver of a Compose member reference (e = the composable it names).
package app.actions;

public class k_2 {
    public void e(int changed, t0.p_2 composer) {
        throw new UnsupportedOperationException();
    }
}
