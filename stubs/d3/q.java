// Stand-in for Compose UI unit's Velocity value class under its R8 name (a = the packed value).
package d3;

public final class q {
    public final long a;

    public q(long a) {
        this.a = a;
    }
}
