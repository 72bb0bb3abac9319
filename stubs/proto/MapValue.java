// Stand-in for the Firestore protobuf MapValue message under an invented name.
package proto;

public class MapValue {
    public static MapValue defaultInstance() {
        throw new UnsupportedOperationException();
    }

    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /** The message builder (put = putFields, value first as R8 ordered it). */
    public static class Builder {
        public void put(FieldValue value, String key) {
            throw new UnsupportedOperationException();
        }
    }
}
