// Stand-in for foundation's LazyListInterval under its R8 name (constructor: key, type, item).
package v;

public class f_2 {
    public f_2(Object key, Object type, Object item) {
    }
}
