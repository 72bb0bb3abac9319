// Stand-in for a Compose UI composition local under an R8 name (a = the local).
package e2;

public final class b1_2 {
    public static final Object a = null;

    private b1_2() {
    }
}
