// Stand-in for foundation's LazyGridSpanLayoutProvider under its R8 name (b = the line configuration, e = an item's span).
package w;

import java.util.List;

public class s_2 {
    public Line b(int lineIndex) {
        throw new UnsupportedOperationException();
    }

    public int e(int itemIndex) {
        throw new UnsupportedOperationException();
    }

    /** A line (a = its first item index, b = the item spans). */
    public static class Line {
        public int a;
        public List<Object> b;
    }
}
