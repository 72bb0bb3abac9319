// Stand-in for kotlin.text helpers under an R8 name (P = startsWith with ignoreCase).
package sb;

public final class h_2 {
    private h_2() {
    }

    public static boolean P(String value, String prefix, boolean ignoreCase) {
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    // j0 = trim.
    public static CharSequence j0(String value) {
        throw new UnsupportedOperationException();
    }
}
