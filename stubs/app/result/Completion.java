// Stand-in for kotlin.Unit under an invented name (INSTANCE = Unit).
package app.result;

public final class Completion {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Completion() {
    }
}
