package app.core2;

/**
 * a() returns the value given at construction on every call.
 */
public final class LongValueHolder implements m0.n_2 {
    public final long millis;

    public LongValueHolder(long j) {
        this.millis = j;
    }

    @Override
    public final long a() {
        return millis;
    }
}
