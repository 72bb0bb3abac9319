package support;

/**
 * Has no members; loading the class only runs its static block.
 */
public final class Scratch {
    static {
        // The instance is created and not kept.
        new ThreadLocal<>();
    }
}
