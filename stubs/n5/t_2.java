// Stand-in for WorkManager's Logger (a = Logger.get(), b = tagWithPrefix) merged by R8 with Operation's states (d = SUCCESS).
package n5;

public class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public static final Object d = new Object();

    public static t_2 a() {
        return INSTANCE;
    }

    public static String b(String tag) {
        return "WM-" + tag;
    }
}
