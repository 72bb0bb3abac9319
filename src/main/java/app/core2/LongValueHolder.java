/*
 * Holds one long fixed at construction and returns it from a().
 */
package app.core2;

public final class LongValueHolder implements m0.n_2 {
    public final long offset;

    public LongValueHolder(long offset) {
        this.offset = offset;
    }

    @Override
    public final long a() {
        return offset;
    }
}
