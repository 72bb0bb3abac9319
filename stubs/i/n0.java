// Stand-in for androidx.collection's ScatterSet under its R8 name (a = metadata, b = elements).
package i;

public class n0 {
    public long[] a;
    public Object[] b;
}
