// Stand-in for the Firestore protobuf Value message under its R8 name.
package h9;

/**
 * Every accessor here throws, as do the nested Timestamp, LatLng, ArrayValue and MapValue ones,
 * whereas the protobuf messages return their stored fields or defaults.
 */
public class f2_2 {
    public Object H() {
        throw new UnsupportedOperationException();
    }

    public boolean W() {
        throw new UnsupportedOperationException();
    }

    public Object O() {
        throw new UnsupportedOperationException();
    }

    public double K() {
        throw new UnsupportedOperationException();
    }

    public TimestampProto S() {
        throw new UnsupportedOperationException();
    }

    public Object R() {
        throw new UnsupportedOperationException();
    }

    public Object I() {
        throw new UnsupportedOperationException();
    }

    public String Q() {
        throw new UnsupportedOperationException();
    }

    public LatLngProto N() {
        throw new UnsupportedOperationException();
    }

    public ArrayProto G() {
        throw new UnsupportedOperationException();
    }

    public MapProto P() {
        throw new UnsupportedOperationException();
    }

    public int T() {
        throw new UnsupportedOperationException();
    }

    /** The Timestamp message (x = seconds, w = nanos). */
    public static class TimestampProto {
        public long x() {
            throw new UnsupportedOperationException();
        }

        public int w() {
            throw new UnsupportedOperationException();
        }
    }

    /** The LatLng message (w = latitude, x = longitude). */
    public static class LatLngProto {
        public double w() {
            throw new UnsupportedOperationException();
        }

        public double x() {
            throw new UnsupportedOperationException();
        }
    }

    /** The ArrayValue message (y = count, a = values). */
    public static class ArrayProto {
        public int y() {
            throw new UnsupportedOperationException();
        }

        public Object a() {
            throw new UnsupportedOperationException();
        }
    }

    /** The MapValue message (w = fields). */
    public static class MapProto {
        public Object w() {
            throw new UnsupportedOperationException();
        }
    }
}
