// Stand-in for foundation's LazyLayoutItemProvider under its R8 name (a = itemCount, b = getKey, d = getIndex).
package x;

public interface w_2 {
    int a();

    Object b(int index);

    int d(Object key);
}
