// Stand-in for kotlin.collections helpers under an R8 name (v0 = lastOrNull).
package xa;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static Object v0(List<?> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
