// Stand-in for the admin screens' icon slot holder under its R8 name (K, L = two button contents).
package z9;

public final class q {
    public static final b1.k_2 K = null;
    public static final b1.k_2 L = null;

    private q() {
    }
}
