// Stand-in for Compose runtime slot-table helpers under an R8 name (c = the slot anchor of a group).
package t0;

public final class g2_2 {
    private g2_2() {
    }

    public static int c(int group, int[] groups) {
        throw new UnsupportedOperationException();
    }
}
