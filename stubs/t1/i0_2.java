// Stand-in for Compose UI's vector defaults under an R8 name (a = DefaultFillType).
package t1;

public final class i0_2 {
    public static final int a = 0;

    private i0_2() {
    }
}
