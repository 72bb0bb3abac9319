// Stand-in for foundation's LazySaveableStateHolder under its R8 name (constructor: registry, restored values, holder).
package x;

public class r0_2 {
    public r0_2(e1.f_2 registry, java.util.Map<Object, Object> restored, e1.c_2 holder) {
    }
}
