// Stand-in for an R8-merged interface (gRPC transport listener and a hashing sink; g/m = update from bytes/buffer, with plain bodies so that every implementer compiles).
package na;

public interface w2_2 {
    default void g(byte[] bytes, int offset, int length) {
        throw new UnsupportedOperationException();
    }

    default void m(java.nio.ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
