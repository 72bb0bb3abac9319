// Stand-in for the Firestore protobuf Value message under an invented name (builder, hasMapValue, setNull).
package proto;

public class FieldValue {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setNull(FieldValue value) {
        throw new UnsupportedOperationException();
    }

    public boolean hasMapValue() {
        throw new UnsupportedOperationException();
    }

    /** The message builder (d = copyOnWrite, b = the instance, b() = build). */
    public static class Builder {
        public Object b;

        public void d() {
            throw new UnsupportedOperationException();
        }

        public Object b() {
            throw new UnsupportedOperationException();
        }

        public void setMapValue(MapValue value) {
            throw new UnsupportedOperationException();
        }

        public void setMapFrom(MapValue.Builder builder) {
            throw new UnsupportedOperationException();
        }

        public void setArrayFrom(ArrayValue.Builder builder) {
            throw new UnsupportedOperationException();
        }
    }
}
