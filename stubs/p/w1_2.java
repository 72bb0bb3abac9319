// Stand-in for foundation's scrolling nested-scroll node under its R8 name (Q = the nested-scroll dispatcher).
package p;

public class w1_2 {
    public Dispatcher Q;

    /** The nested-scroll dispatcher (c = the coroutine-scope provider). */
    public static class Dispatcher {
        public Object c;
    }
}
