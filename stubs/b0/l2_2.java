// Stand-in for foundation's TextLayoutResultProxy under its R8 name (a = the TextLayoutResult).
package b0;

public class l2_2 {
    public Object a;
}
