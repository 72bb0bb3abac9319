// Stand-in for the Firestore protobuf StructuredPipeline message (setPipeline; its builder).
package support;

public class StructuredPipelineProto {
    public static Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setPipeline(StructuredPipelineProto request, PipelineProto pipeline) {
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
