// Stand-in for a Compose runtime slot location under its R8 name (a = group, b = slot index or null).
package g1;

public final class j_2 {
    public final int a;
    public final Integer b;

    public j_2(int a, Integer b) {
        this.a = a;
        this.b = b;
    }
}
