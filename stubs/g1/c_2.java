// Stand-in for Compose runtime's source location record under its R8 name (a = line, b = key).
package g1;

public final class c_2 {
    public final int a;
    public final Object c;
    public final Integer b;

    public c_2(int a, Object c, Integer b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }
}
