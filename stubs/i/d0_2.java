// Stand-in for androidx.collection's MutableObjectIntMap under its R8 name (a = metadata, b = keys, c = values, f = removeValueAt).
package i;

public class d0_2 {
    public long[] a;
    public Object[] b;
    public int[] c;

    public void f(int index) {
        throw new UnsupportedOperationException();
    }
}
