// Stand-in for Firebase common's JSON-backed DataStore of heartbeats under its R8 name (a = editSync).
package l8;

public class a_2 {
    public a_2(android.content.Context context, String name) {
    }

    public Object a(Object transform) {
        throw new UnsupportedOperationException();
    }
}
