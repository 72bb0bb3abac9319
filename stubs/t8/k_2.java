// Stand-in for the Firestore SDK's MutableDocument under its R8 name (a = key, c = version, f = document state; c() = hasLocalMutations).
package t8;

public class k_2 {
    public Object a;
    public n_2 c;
    public int f;

    public boolean f() {
        return false;
    }

    public boolean c() {
        throw new UnsupportedOperationException();
    }
}
