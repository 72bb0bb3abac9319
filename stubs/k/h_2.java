// Stand-in for an animation size-animation-spec lambda under its R8 name (b = the instance).
package k;

public final class h_2 {
    public static final h_2 b = new h_2();
}
