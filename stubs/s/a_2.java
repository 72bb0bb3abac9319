// Stand-in for foundation's internal error helpers under an R8 name (c = report an illegal state message).
package s;

public final class a_2 {
    private a_2() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }

    // a = report an illegal argument message.
    public static void a(String message) {
        throw new UnsupportedOperationException();
    }
}
