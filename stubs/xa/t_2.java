// Stand-in for kotlin.collections' EmptyMap under its R8 name (a = the instance).
package xa;

import java.util.Collections;
import java.util.Map;

public final class t_2 {
    public static final Map<Object, Object> a = Collections.emptyMap();

    private t_2() {
    }
}
