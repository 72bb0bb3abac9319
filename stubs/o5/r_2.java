// Stand-in for an R8-merged static holder (w = Preferences get-or-default).
package o5;

import java.util.Set;

public final class r_2 {
    private r_2() {
    }

    public static Set<String> w(b4.b_2 preferences, b4.e_2 key, Set<String> defaultValue) {
        throw new UnsupportedOperationException();
    }

    // b = a cached icon, as ScreenTextContent reads and stores it.
    public static t1.f_2 b;
}
