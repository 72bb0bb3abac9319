// Stand-in for animation's ContentTransform under its R8 name.
package k;

public class d0_2 {
    public d0_2(p0_2 targetContentEnter, q0_2 initialContentExit, float targetContentZIndex, x0_2 sizeTransform) {
    }
}
