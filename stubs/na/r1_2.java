// Stand-in for gRPC's InternalSubchannel under its R8 name (k = sync context, i = channel logger, g = channelz registry, j = listeners).
package na;

public class r1_2 {
    public la.p1_2 k;
    public Logger i;
    public Registry g;
    public java.util.List<Object> j;

    public static Object i(la.k1_2 status) {
        throw new UnsupportedOperationException();
    }

    /** The channel logger (m = log). */
    public static class Logger {
        public void m(int level, String message, Object... args) {
            throw new UnsupportedOperationException();
        }
    }

    /** The channelz registry (c = its sub-channels). */
    public static class Registry {
        public java.util.Map<Object, Object> c;
    }
}
