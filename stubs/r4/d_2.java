// Stand-in for navigation's NavBackStackEntry under its R8 name (f = id).
package r4;

public class d_2 {
    public String f;
    public Object b;
}
