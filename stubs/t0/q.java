// Stand-in for Compose runtime's static helpers under an R8 name (E = updateChangedFlags).
package t0;

public final class q {
    private q() {
    }

    public static int E(int flags) {
        return flags;
    }
}
