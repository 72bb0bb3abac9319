// Stand-in for Compose runtime snapshot helpers under an R8 name (j = currentSnapshot).
package f1;

public final class q {
    private q() {
    }

    public static Object j() {
        throw new UnsupportedOperationException();
    }
}
