// Stand-in for kotlin.collections set helpers under an R8 name (Q = Set.plus).
package xa;

import java.util.LinkedHashSet;
import java.util.Set;

public final class a0_2 {
    private a0_2() {
    }

    public static <T> Set<T> Q(Set<? extends T> set, T element) {
        Set<T> result = new LinkedHashSet<>(set);
        result.add(element);
        return result;
    }
}
