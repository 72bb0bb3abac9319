// Stand-in for an R8-merged restart lambda class (Compose restart blocks).
package ba;

/**
 * Stores its arguments; invoke throws, running no restart block.
 */
public final class h_2 implements kb.e_2 {
    public final Object owner;
    public final int changed;
    public final int kind;
    public final Object target;

    public h_2(Object owner, int changed, int kind, Object target) {
        this.owner = owner;
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        throw new UnsupportedOperationException();
    }
}
