// Stand-in for Compose runtime's composition stack trace under its R8 name (a list of source locations).
package g1;

import java.util.List;

public final class a_2 {
    public final List<Object> a;

    public a_2(List<Object> a) {
        this.a = a;
    }
}
