// Stand-in for foundation layout's OffsetNode under its R8 name (u = x, v = y, y = rtlAware).
package t;

public class s0_2 {
    public float u;
    public float v;
    public boolean y;
}
