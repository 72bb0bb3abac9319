// Stand-in for animation's ExitTransition under its R8 name (b = ExitTransition.None).
package k;

public class q0_2 {
    public static final q0_2 b = new q0_2();
}
