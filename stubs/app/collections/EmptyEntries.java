// Stand-in for Kotlin's EmptyMap under an invented name (the empty alignment-line map).
package app.collections;

public final class EmptyEntries {
    public static final java.util.Map<Object, Object> INSTANCE = null;

    private EmptyEntries() {
    }
}
