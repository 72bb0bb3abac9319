// Stand-in for foundation's cursor-blink effect block under its R8 name (an R8-merged lambda: target, continuation, kind).
package a2;

public final class o0 {
    public o0(Object target, Object completion, int kind) {
    }
}
