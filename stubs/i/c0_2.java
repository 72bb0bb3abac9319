// Stand-in for androidx.collection's MutableObjectFloatMap under its R8 name (a = metadata, b = keys, c = values, d = capacity, e = size; b(key) = findKeyIndex, d = set).
package i;

public class c0_2 {
    public long[] a;
    public Object[] b;
    public float[] c;
    public int d;
    public int e;

    public int b(Object key) {
        throw new UnsupportedOperationException();
    }

    public void d(Object key, float value) {
        throw new UnsupportedOperationException();
    }
}
