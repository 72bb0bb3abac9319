// Stand-in for foundation's lazy grid measured line provider under its R8 name (m = the measured item, e = the spacing).
package w;

public class l_2 {
    public int e;

    public Object m(int index, long constraints, int lane, int span, int spacing) {
        throw new UnsupportedOperationException();
    }
}
