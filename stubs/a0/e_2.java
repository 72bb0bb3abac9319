// Stand-in for foundation's RoundedCornerShape factory functions under an R8 name (a = RoundedCornerShape(percent or dp)).
package a0;

public final class e_2 {
    private e_2() {
    }

    public static d_2 a(int size) {
        throw new UnsupportedOperationException();
    }
}
