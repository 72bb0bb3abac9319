// Stand-in for foundation's text context-menu state under an R8 name (data() = the menu data).
package i0;

public class e_2 {
    public e0.c_2 data() {
        throw new UnsupportedOperationException();
    }
}
