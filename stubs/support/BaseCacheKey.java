// Stand-in for the base class of support.CacheKey (library not identified).
package support;

public class BaseCacheKey {
    public final KeyData keyData;

    public BaseCacheKey(KeyData keyData) {
        this.keyData = keyData;
    }
}
