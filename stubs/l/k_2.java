// Stand-in for animation-core's Animatable under its R8 name.
package l;

public class k_2 {
    // b = the value state.
    public t0.u0_2 b;
}
