// Stand-in for foundation's text context-menu builder under an R8 name (a = the item list; a(item) = add).
package d0;

public class a_2 {
    public Items a;

    /** The item list (a = add). */
    public static class Items {
        public void a(Object item) {
            throw new UnsupportedOperationException();
        }
    }
}
