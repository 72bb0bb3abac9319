// Stand-in for Compose runtime's Snapshot under its R8 name (q = restoreCurrent).
package f1;

public class h_2 {
    public static void q(Object previous) {
        throw new UnsupportedOperationException();
    }
}
