// Stand-in for gRPC's transport owner under its R8 name (b = log id, getAttributes).
package na;

public class n1_2 {
    public LogId b() {
        throw new UnsupportedOperationException();
    }

    public Object getAttributes() {
        throw new UnsupportedOperationException();
    }

    /** The log id (c = its numeric id). */
    public static class LogId {
        public long c;
    }
}
