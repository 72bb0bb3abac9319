// Stand-in for foundation's MagnifierNode under its R8 name (z = the platform magnifier holder, E = the draw-signal channel).
package n;

public class q0_2 {
    public MagnifierHolder z;
    public Signal E;

    /** The platform magnifier holder (b = android.widget.Magnifier). */
    public static class MagnifierHolder {
        public Object b;
    }

    /** The draw-signal channel (h = receive). */
    public static class Signal {
        public Object h(kotlin.coroutines.Continuation<?> continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
