// Stand-in for animation-core's MutableTransitionState under its R8 name.
package l;

public class k0_2 {
}
