/*
 * Handles positions packed into one long, with x's float bits in the high 32 bits and y's in the
 * low 32. clampPoint pulls a point into a rectangle, and decorationToInner and innerToDecoration
 * move it between the two coordinate references with P. offsetForPosition and isPositionOnText
 * chain these steps and then query layoutResult. innerTextFieldCoordinates starts null and is
 * assigned from outside. Until it is set and its H() is true, both conversions return their input
 * unchanged and clamping uses n1.c_2.e.
 */
package app.core2;

public final class CoordinateClamper {
    public final r2.l0_2 layoutResult;
    /**
     * Public and mutable, so it can be assigned after construction; nothing in this class sets it.
     */
    public e2.u_2 innerTextFieldCoordinates;
    public e2.u_2 decorationBoxCoordinates;

    public CoordinateClamper(r2.l0_2 layoutResult, e2.u_2 decorationBoxCoordinates) {
        this.layoutResult = layoutResult;
        this.innerTextFieldCoordinates = null;
        this.decorationBoxCoordinates = decorationBoxCoordinates;
    }

    /**
     * Clamps x into [a, c] and y into [b, d] of a rect. The rect is decorationBoxCoordinates.r(innerTextFieldCoordinates,
     * true) only when innerTextFieldCoordinates is set, its H() is true and decorationBoxCoordinates is set; otherwise
     * n1.c_2.e. With a=0, b=0, c=100, d=50, the point (120, -5) becomes (100, 0).
     */
    public final long clampPoint(long raw) {
        float clampedX;
        float clampedY;
        e2.u_2 inner = this.innerTextFieldCoordinates;
        n1.c_2 rect = n1.c_2.e;
        if (inner != null) {
            n1.c_2 visibleRect;
            // There are three fallbacks to n1.c_2.e. When H() is false, the else branch picks it.
            // When decoration is null or r returns null, the null check below restores it.
            if (inner.H()) {
                e2.u_2 decoration = this.decorationBoxCoordinates;
                visibleRect = decoration != null ? decoration.r(inner, true) : null;
            } else {
                visibleRect = rect;
            }
            rect = visibleRect != null ? visibleRect : rect;
        }
        // Shifting right by 32 moves x's bits down; the int cast keeps them and drops the
        // sign-extended upper half.
        float x = Float.intBitsToFloat((int) (raw >> 32));
        float left = rect.a;
        // A NaN coordinate fails both comparisons and passes through unclamped.
        if (x < left) {
            clampedX = left;
        } else {
            if (x > rect.c) {
                clampedX = rect.c;
            } else {
                // Decoding the same bits again returns x bit for bit.
                clampedX = Float.intBitsToFloat((int) (raw >> 32));
            }
        }
        // The mask keeps only the low 32 bits, which hold y.
        float y = Float.intBitsToFloat((int) (raw & 4294967295L));
        float top = rect.b;
        if (y < top) {
            clampedY = top;
        } else {
            if (y > rect.d) {
                clampedY = rect.d;
            } else {
                clampedY = Float.intBitsToFloat((int) (raw & 4294967295L));
            }
        }
        long xBits = ((long) Float.floatToRawIntBits(clampedX)) << 32;
        // Masking y's int bits stops sign extension. A negative y such as -5f has its sign bit set
        // and would otherwise fill the upper half and overwrite x.
        return (Float.floatToRawIntBits(clampedY) & 4294967295L) | xBits;
    }

    /**
     * The position is taken in decoration coordinates, moved into inner coordinates, and then
     * handed to layoutResult.b.g for the int offset. If the conversion cannot run, the raw
     * position is used as is.
     */
    public final int offsetForPosition(long position, boolean coerceInVisibleBounds) {
        // Clamping applies only when coerceInVisibleBounds is true.
        long translated = decorationToInner(coerceInVisibleBounds ? clampPoint(position) : position);
        return layoutResult.b.g(translated);
    }

    /**
     * The point is always clamped first, so any point outside the rect is tested at the nearest
     * edge. It is true when the local x lies between layoutResult.d(line) and
     * layoutResult.e(line), both ends included, for the line that layoutResult.b.e picks from the
     * local y.
     */
    public final boolean isPositionOnText(long position) {
        long local = decorationToInner(clampPoint(position));
        float y = Float.intBitsToFloat((int) (local & 4294967295L));
        int line = layoutResult.b.e(y);
        return Float.intBitsToFloat((int) (local >> 32)) >= layoutResult.d(line) && Float.intBitsToFloat((int) (local >> 32)) <= layoutResult.e(line);
    }

    /**
     * Translates only when both references are non-null and both report H() true. Every other
     * combination returns position unchanged.
     */
    public final long decorationToInner(long position) {
        e2.u_2 inner = innerTextFieldCoordinates;

        if (inner != null) {
            // Setting inner to null here sends a reference whose H() is false to the shared
            // fallback return.
            if (!inner.H()) {
                inner = null;
            }
            if (inner != null) {
                e2.u_2 decoration = decorationBoxCoordinates;
                if (decoration != null) {
                    if (!decoration.H()) {
                        decoration = null;
                    }

                    if (decoration != null) {
                        return inner.P(decoration, position);
                    }
                }
            }
        }

        return position;
    }

    /**
     * Uses the same guard as decorationToInner, so the two conversions apply or skip together.
     */
    public final long innerToDecoration(long position) {
        e2.u_2 inner = this.innerTextFieldCoordinates;
        if (inner != null) {
            if (!inner.H()) {
                inner = null;
            }
            if (inner != null) {
                e2.u_2 decoration = this.decorationBoxCoordinates;
                if (decoration != null) {
                    if (!decoration.H()) {
                        decoration = null;
                    }
                    if (decoration != null) {
                        // P is called with the references swapped relative to decorationToInner.
                        return decoration.P(inner, position);
                    }
                }
            }
        }
        return position;
    }
}
