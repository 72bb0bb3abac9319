// Stand-in for kotlin.text helpers under an R8 name (N = endsWith, J = contains).
package sb;

public final class o_2 {
    private o_2() {
    }

    public static boolean N(String value, String suffix) {
        return value.endsWith(suffix);
    }

    public static boolean J(String value, String other) {
        return value.contains(other);
    }
}
