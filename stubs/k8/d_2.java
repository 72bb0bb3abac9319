// Stand-in for the Firestore SDK's ImmutableSortedSet iterator under its R8 name (b = the wrapped iterator).
package k8;

import java.util.Iterator;

public class d_2 implements Iterator<Object> {
    public Object b;

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException();
    }
}
