// Stand-in for Compose runtime's static helpers under an invented name (E = updateChangedFlags; the same class as t0.q).
package app.attendance2;

public final class q {
    private q() {
    }

    public static int E(int flags) {
        return flags;
    }
}
