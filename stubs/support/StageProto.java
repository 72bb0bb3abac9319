// Stand-in for the Firestore protobuf Pipeline.Stage message (setName, addArgs; its builder).
package support;

public class StageProto {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setName(StageProto stage, String name) {
        throw new UnsupportedOperationException();
    }

    public static void addArgs(StageProto stage, FieldValue argument) {
        throw new UnsupportedOperationException();
    }

    /** The message builder (d = copyOnWrite, b = the instance, b() = build, putOptions). */
    public static class Builder {
        public Object b;

        public void d() {
            throw new UnsupportedOperationException();
        }

        public Object b() {
            throw new UnsupportedOperationException();
        }

        public void putOptions(String key, Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
