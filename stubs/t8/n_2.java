// Stand-in for the Firestore SDK's SnapshotVersion under its R8 name (a = compareTo).
package t8;

public class n_2 {
    public static final n_2 b = new n_2();

    public int a(n_2 other) {
        throw new UnsupportedOperationException();
    }
}
