// Stand-in for Compose UI unit's IntSize/offset helpers under an R8 name (a = equals of two packed values).
package d3;

public final class l_2 {
    private l_2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
