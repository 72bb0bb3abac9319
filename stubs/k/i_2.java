// Stand-in for an animation holder class under its R8 name (b = a static instance read for its class initialisation).
package k;

public final class i_2 {
    public static final Object b = new Object();
}
