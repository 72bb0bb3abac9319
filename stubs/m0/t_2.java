// Stand-in for a foundation text holder under an R8 name (a = its singleton instance).
package m0;

public final class t_2 {
    public static final Object a = null;

    private t_2() {
    }
}
