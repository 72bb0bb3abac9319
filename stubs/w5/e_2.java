// Stand-in for an R8-merged holder class; here the linked entry of foundation's text-field undo history (b = next, c = value).
package w5;

public final class e_2 {
    public final int kind;
    public Object b;
    public Object c;

    public e_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }
}
