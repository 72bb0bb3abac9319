// Stand-in for the RE2/J Pattern under its R8 name (a = compile, b = the compiled RE2).
package j9;

public class k_2 {
    public Re2 b;

    public static k_2 a(String pattern) {
        throw new UnsupportedOperationException();
    }

    /** The compiled RE2 (a = match). */
    public static class Re2 {
        public boolean a(Object input, int start, int end, int anchor, int[] groups, int ngroups) {
            throw new UnsupportedOperationException();
        }
    }
}
