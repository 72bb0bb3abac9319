// Stand-in for foundation's LazyGridState under its R8 name (d = scroll position, m = prefetch holder, j = remeasurement).
package w;

public class u_2 implements p.x1_2 {
    public v.s_2.Position d;
    public v.s_2.Holder m;
    public v.s_2.Remeasurement j;

    public u_2() {
    }

    public u_2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
    }
}
