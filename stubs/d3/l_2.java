// Stand-in for Compose UI unit's IntSize/offset helpers under an R8 name (a = equals of two packed values).
package d3;

public final class l_2 {
    // a = the packed value of an IntSize (boxed).
    public long a;

    private l_2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
