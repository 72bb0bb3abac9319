// Stand-in for the Firestore SDK's ImmutableSortedMap under its R8 name (k = insert, i = getMaxKey).
package k8;

import java.util.Iterator;

public class c_2 implements Iterable<Object> {
    public c_2 k(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public Object i() {
        throw new UnsupportedOperationException();
    }

    public int size() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Object> iterator() {
        throw new UnsupportedOperationException();
    }
}
