// Stand-in for the Firestore SDK's ImmutableSortedSet under its R8 name (a = its map, b = insert).
package k8;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class e_2 implements Iterable<Object> {
    public c_2 a;

    public e_2(List<Object> elements, Comparator<Object> comparator) {
    }

    public e_2 b(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Object> iterator() {
        throw new UnsupportedOperationException();
    }
}
