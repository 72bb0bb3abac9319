// Stand-in for the Firestore protobuf Pipeline message (addAllStages; its builder).
package support;

public class PipelineProto {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void addAllStages(PipelineProto pipeline, Iterable<? extends StageProto> stages) {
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
    }
}
