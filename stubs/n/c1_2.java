// Stand-in for foundation's ScrollingLayoutNode under its R8 name (u = scroll state, v = vertical).
package n;

public class c1_2 {
    public e1_2 u;
    public boolean v;
}
