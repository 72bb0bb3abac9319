// Stand-in for the key data that support.CacheKey wraps (library not identified).
package support;

public final class KeyData {
}
