// Stand-in for Compose ui's Alignment companion under an R8 name (s = Start).
package h1;

public final class c_2 {
    public static final Object s = null;
    public static final Object p = null;

    private c_2() {
    }
}
