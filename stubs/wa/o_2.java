// Stand-in for kotlin.Unit under its R8 name (a = the instance).
package wa;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
