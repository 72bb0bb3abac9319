// Stand-in for the admin screens' date formatter holder under its R8 name (a = the formatter).
package z9;

public final class d2_2 {
    public static final java.time.format.DateTimeFormatter a = null;

    private d2_2() {
    }
}
