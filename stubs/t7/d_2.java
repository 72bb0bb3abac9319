// Stand-in for Guava's ImmutableList under its R8 name (m = builder, l = asImmutableList).
package t7;

import java.util.List;

public class d_2 {
    public static Builder m() {
        throw new UnsupportedOperationException();
    }

    public static List<Object> l(int length, Object[] elements) {
        throw new UnsupportedOperationException();
    }

    /** The list builder (a = add, b = size, c = forceCopy, d = contents). */
    public static class Builder {
        public int b;
        public boolean c;
        public Object d;

        public Builder a(Object element) {
            throw new UnsupportedOperationException();
        }
    }
}
