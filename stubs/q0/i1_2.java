// Stand-in for material3's ColorScheme locals holder under its R8 name (q0.i1_2.a = LocalColorScheme), only as TodayDateSupplier's library case reads it.
package q0;

public final class i1_2 {
    public static final app.attendance2.s2_2 a = new app.attendance2.s2_2();
}
