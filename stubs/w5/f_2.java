// Stand-in for an R8-merged static holder (a = an activity-compose composable taking content; u/C = DataStore longPreferencesKey/stringSetPreferencesKey).
package w5;

public final class f_2 {
    private f_2() {
    }

    public static void a(boolean flag, kb.e_2 content, t0.p_2 composer, int changed) {
        throw new UnsupportedOperationException();
    }

    // d = DataStore booleanPreferencesKey.
    public static b4.e_2 d(String name) {
        throw new UnsupportedOperationException();
    }

    public static b4.e_2 u(String name) {
        return new b4.e_2(name);
    }

    public static b4.e_2 C(String name) {
        return new b4.e_2(name);
    }

    // w = TextUnit pack(type, value) in R8 order.
    public static long w(float value, long type) {
        throw new UnsupportedOperationException();
    }
}
