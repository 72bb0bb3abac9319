// Stand-in for animation's SizeTransformImpl under its R8 name.
package k;

public class x0_2 {
    public x0_2(Object sizeAnimationSpec) {
    }
}
