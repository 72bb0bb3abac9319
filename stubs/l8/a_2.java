// Stand-in for Firebase common's JSON-backed DataStore of heartbeats under its R8 name (a = editSync, c.o() = its data flow).
package l8;

public class a_2 {
    public Store c;

    public a_2(android.content.Context context, String name) {
    }

    public Object a(Object transform) {
        throw new UnsupportedOperationException();
    }

    /** The wrapped DataStore (o = data). */
    public static class Store {
        public Object o() {
            throw new UnsupportedOperationException();
        }
    }
}
