// Stand-in for the Firestore protobuf ArrayValue message under an invented name.
package proto;

public class ArrayValue {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void addValue(ArrayValue array, FieldValue value) {
        throw new UnsupportedOperationException();
    }

    /** The message builder (d = copyOnWrite, b = the instance). */
    public static class Builder {
        public Object b;

        public void d() {
            throw new UnsupportedOperationException();
        }
    }
}
