// Stand-in for animation's EnterTransition under its R8 name (b = EnterTransition.None).
package k;

public class p0_2 {
    public static final p0_2 b = new p0_2();
}
