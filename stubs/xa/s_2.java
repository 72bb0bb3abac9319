// Stand-in for kotlin.collections' EmptyList under its R8 name (a = the instance).
package xa;

import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final List<Object> a = Collections.emptyList();

    private s_2() {
    }
}
