// Stand-in for an R8-named class used two ways: an activity-compose launcher holder (a = launch, as ActionClosure tag 6 calls it) and androidx.collection's ScatterSet (fields a = metadata, b = elements).
package i;

public class n0 {
    public long[] a;
    public Object[] b;

    public void a(Object input) {
        throw new UnsupportedOperationException();
    }
}
