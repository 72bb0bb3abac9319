/*
 * Key type that adds a type check to the parent's equality and multiplies the parent's hash by
 * 961.
 */
package support;

public final class CacheKey extends BaseCacheKey {
    public CacheKey(KeyData keyData) {
        super(keyData);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        final int base = 31;
        // 31 * 31 = 961, so a parent hash of 2 gives 1922; large values wrap around in int
        // arithmetic.
        return base * base * result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        return true;
    }
}
