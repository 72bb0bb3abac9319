// Stand-in for the admin screen state under its R8 name (b = loading).
package z9;

public class a_2 {
    public boolean b;
}
