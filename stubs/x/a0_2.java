// Stand-in for foundation's LazyLayoutMeasureScopeImpl under its R8 name (constructor: item provider, subcompose scope).
package x;

public class a0_2 {
    public a0_2(v_2 itemProvider, e2.q1_2 scope) {
    }
}
