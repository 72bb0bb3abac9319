// Stand-in for Compose runtime's Composer companion under its R8 name (a = Composer.Empty).
package t0;

public final class l_2 {
    public static final e_2 a = new e_2();

    private l_2() {
    }
}
