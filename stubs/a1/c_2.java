// Stand-in for an R8-outlined string helper (p = concatenation).
package a1;

public final class c_2 {
    private c_2() {
    }

    public static String p(String first, String second) {
        return first + second;
    }

    // B = an enum-name outline for a value type.
    public static String B(int value) {
        return String.valueOf(value);
    }
}
