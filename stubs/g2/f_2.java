// Stand-in for Compose ui's ComposeUiNode companion under an R8 name (b = Constructor, d = SetModifier, e = SetResolvedCompositionLocals, f = SetMeasurePolicy, g = SetCompositeKeyHash, h = ApplyOnDeactivatedNodeAssertion).
package g2;

public final class f_2 {
    public static final e_2 b = null;
    public static final Object d = null;
    public static final Object e = null;
    public static final Object f = null;
    public static final Object g = null;
    public static final Object h = null;

    private f_2() {
    }
}
