// Stand-in for DataStore's MutablePreferences under its R8 name (a = asMap, d = remove, f = set; constructor (map, frozen)).
package b4;

import java.util.Map;

public class b_2 {
    public b_2() {
    }

    public b_2(Map<e_2, Object> preferencesMap, boolean frozen) {
    }

    public Map<e_2, Object> a() {
        throw new UnsupportedOperationException();
    }

    public Object d(e_2 key) {
        throw new UnsupportedOperationException();
    }

    public void e(e_2 key, Object value) {
        throw new UnsupportedOperationException();
    }

    public void f(e_2 key, Object value) {
        throw new UnsupportedOperationException();
    }
}
