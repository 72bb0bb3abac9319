// Stand-in for foundation's lazy layout item provider under an R8 name (a = the key index map holder, b = the content provider).
package x;

public class v_2 {
    public Object a;
    public kotlin.jvm.functions.Function0<?> b;
}
