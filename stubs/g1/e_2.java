// Stand-in for Compose runtime's composition stack-trace source under its R8 name (a = the composer).
package g1;

import java.util.List;

public class e_2 {
    public Composer a;

    /** The composer (c = the slot table, E = the parent source locations). */
    public static class Composer {
        public SlotTable c;

        public List<Object> E() {
            throw new UnsupportedOperationException();
        }
    }

    /** The slot table (b = group count, d = open a reader). */
    public static class SlotTable {
        public int b;

        public Reader d() {
            throw new UnsupportedOperationException();
        }
    }

    /** A slot reader (b = groups, c = group count, e = slot count; l = is node, n = node, h = slot, c() = close). */
    public static class Reader {
        public int[] b;
        public int c;
        public int e;

        public boolean l(int group) {
            throw new UnsupportedOperationException();
        }

        public Object n(int group) {
            throw new UnsupportedOperationException();
        }

        public Object h(int group, int slot) {
            throw new UnsupportedOperationException();
        }

        public void c() {
            throw new UnsupportedOperationException();
        }
    }
}
