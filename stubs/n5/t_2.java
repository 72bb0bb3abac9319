// Stand-in for WorkManager's Logger (tag helper), as work.SystemJobInfoConverter calls it.
package n5;

public class t_2 {
    public static String b(String tag) {
        return "WM-" + tag;
    }
}
