// Stand-in for material3's mutable WindowInsets holder under its R8 name.
package r0;

public class q implements t.j1_2 {
    public t0.u0_2 a;

    public q(t.j1_2 insets) {
    }
}
