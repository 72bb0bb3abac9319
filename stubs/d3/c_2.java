// Stand-in for Compose UI unit's Density under its R8 name.
package d3;

public interface c_2 {
    // L = roundToPx of a Dp.
    default int L(float dp) {
        throw new UnsupportedOperationException();
    }
}
