// Stand-in for Compose UI unit's IntOffset (boxed; a = the packed value) under its R8 name.
package d3;

public final class j_2 {
    public final long a;

    public j_2(long a) {
        this.a = a;
    }
}
