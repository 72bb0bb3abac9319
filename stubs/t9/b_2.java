// Stand-in for a class under an R8 name that DispatchTask's kind 19 reads (a = its value); not identified.
package t9;

public class b_2 {
    public Object a;
}
