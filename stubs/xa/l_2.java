// Stand-in for kotlin.collections helpers under an R8 name (v0 = lastOrNull, n0 = first, m0 = drop(1), z0 = plus).
package xa;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static Object v0(List<?> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // N0 = toSet.
    public static java.util.Set<Object> N0(Iterable<?> items) {
        throw new UnsupportedOperationException();
    }

    public static Object n0(List<?> list) {
        return list.get(0);
    }

    public static List<Object> m0(List<?> list) {
        return new java.util.ArrayList<Object>(list.subList(1, list.size()));
    }

    public static List<Object> z0(java.util.Collection<?> first, Iterable<?> second) {
        List<Object> result = new java.util.ArrayList<Object>(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    // j0 = asSequence.
    public static kotlin.sequences.Sequence<Object> j0(Iterable<?> iterable) {
        throw new UnsupportedOperationException();
    }
}
