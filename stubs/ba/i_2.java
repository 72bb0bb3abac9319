// Stand-in for an R8-merged flow collector (material3 interaction tracking).
package ba;

public final class i_2 {
    public i_2(int kind, Object ref, Object owner) {
    }
}
