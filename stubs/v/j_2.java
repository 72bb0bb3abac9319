// Stand-in for foundation's lazy layout measure callback under an R8 name (a = measure).
package v;

public class j_2 {
    public Object a(Object scope, long constraints) {
        throw new UnsupportedOperationException();
    }
}
