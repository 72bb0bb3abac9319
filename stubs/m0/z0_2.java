// Stand-in for the when-mappings of foundation's TextFieldSelectionManager under its R8 name.
package m0;

public final class z0_2 {
    public static final int[] $SwitchMap$b0$v0_2 = new int[b0.v0_2.values().length];

    private z0_2() {
    }
}
