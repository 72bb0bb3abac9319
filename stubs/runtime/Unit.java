// Stand-in for kotlin.Unit under an invented name (INSTANCE = Unit.INSTANCE).
package runtime;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
