// Stand-in for a play-services parcel codec under its R8 name (a = a static read for class initialisation; c = write a request).
package i7;

public final class k_2 {
    public static final Object a = null;

    private k_2() {
    }

    public static void c(android.os.Parcel parcel, r6.h_2 request) {
        throw new UnsupportedOperationException();
    }
}
