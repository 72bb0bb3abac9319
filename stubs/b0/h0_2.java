// Stand-in for an R8-merged flow collector (foundation interaction tracking).
package b0;

public final class h0_2 {
    public h0_2(Object first, Object second, Object third, Object owner, int kind) {
    }
}
