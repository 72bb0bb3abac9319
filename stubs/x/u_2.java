// Stand-in for foundation's lazy layout item content holder under an R8 name (a = key, c = last known index).
package x;

public class u_2 {
    public Object a;
    public int c;
}
