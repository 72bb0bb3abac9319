// Stand-in for WorkManager's Logger (a = Logger.get(), b = tagWithPrefix), as the WorkManager copies call it.
package n5;

public class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public static t_2 a() {
        return INSTANCE;
    }

    public static String b(String tag) {
        return "WM-" + tag;
    }
}
