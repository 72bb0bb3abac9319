// Stand-in for foundation's background modifier functions under an R8 name (d = Modifier.background(color, shape)).
package n;

public final class l_2 {
    private l_2() {
    }

    public static h1.r_2 d(h1.r_2 modifier, long color, Object shape) {
        throw new UnsupportedOperationException();
    }
}
