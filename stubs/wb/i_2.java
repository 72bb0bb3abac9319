// Stand-in for a kotlinx.coroutines channel under its R8 name (d = send without suspending).
package wb;

public class i_2 {
    public Object d(Object element) {
        throw new UnsupportedOperationException();
    }
}
