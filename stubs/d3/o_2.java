// Stand-in for Compose UI unit's TextUnit helpers under its R8 name (c = TextUnit.Unspecified).
package d3;

public final class o_2 {
    public static final long c = 0L;

    private o_2() {
    }
}
