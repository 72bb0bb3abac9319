// Stand-in for an activity-compose launcher holder under its R8 name (a = launch), as ActionClosure k6 calls it.
package i;

public class n0 {
    public void a(Object input) {
        throw new UnsupportedOperationException();
    }
}
