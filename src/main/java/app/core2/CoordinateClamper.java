package app.core2;

/**
 * Positions pack two floats in a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class CoordinateClamper {
    public final r2.l0_2 bounds;
    public e2.u_2 startSelection;
    public e2.u_2 endSelection;

    public CoordinateClamper(r2.l0_2 bounds, e2.u_2 endSelection) {
        this.bounds = bounds;
        this.startSelection = null;
        this.endSelection = endSelection;
    }

    /**
     * Clamps x into [a, c] and y into [b, d] of a rect. The rect is endSelection.r(startSelection,
     * true) only when startSelection is set, its H() is true and endSelection is set; otherwise
     * n1.c_2.e. With a=0, b=0, c=100, d=50, the point (120, -5) becomes (100, 0).
     */
    public final long clampPoint(long raw) {
        float f;
        float f2;
        e2.u_2 u_2Var = this.startSelection;
        n1.c_2 n1_2Var = n1.c_2.e;
        if (u_2Var != null) {
            n1.c_2 clampRect;
            if (u_2Var.H()) {
                e2.u_2 endRef = this.endSelection;
                clampRect = endRef != null ? endRef.r(u_2Var, true) : null;
            } else {
                clampRect = n1_2Var;
            }
            n1_2Var = clampRect != null ? clampRect : n1_2Var;
        }
        float left = Float.intBitsToFloat((int) (raw >> 32));
        float right = n1_2Var.a;
        // The lower bound is tested first, so it wins if it exceeds the upper one; a NaN fails
        // both tests and passes through unchanged.
        if (left < right) {
            f = right;
        } else {
            float f3 = Float.intBitsToFloat((int) (raw >> 32));

            if (f3 > n1_2Var.c) {
                f = n1_2Var.c;
            } else {
                f = Float.intBitsToFloat((int) (raw >> 32));
            }
        }
        float top = Float.intBitsToFloat((int) (raw & 4294967295L));
        float bottom = n1_2Var.b;
        if (top < bottom) {
            f2 = bottom;
        } else {
            float f4 = Float.intBitsToFloat((int) (raw & 4294967295L));

            if (f4 > n1_2Var.d) {
                f2 = n1_2Var.d;
            } else {
                f2 = Float.intBitsToFloat((int) (raw & 4294967295L));
            }
        }
        long rawBits = ((long) Float.floatToRawIntBits(f)) << 32;
        // The mask stops a negative y's sign extension from overwriting x in the high half.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | rawBits;
    }

    public final int lineAt(long localOffset, boolean transformed) {
        // Clamping applies only when transformed is true.
        long translated = toLocal(transformed ? clampPoint(localOffset) : localOffset);
        return bounds.b.g(translated);
    }

    public final boolean isInside(long pos) {
        long local = toLocal(clampPoint(pos));
        float y = Float.intBitsToFloat((int) (local & 4294967295L));
        r2.l0_2 l0_2Var = bounds;
        int line = l0_2Var.b.e(y);
        // Inclusive at both ends, so a point exactly on a line's edge counts as inside.
        return Float.intBitsToFloat((int) (local >> 32)) >= l0_2Var.d(line) && Float.intBitsToFloat((int) (local >> 32)) <= l0_2Var.e(line);
    }

    /**
     * Maps only when both references are set and report H() true; otherwise the input is returned
     * unchanged.
     */
    public final long toLocal(long global) {
        e2.u_2 startRef = startSelection;

        if (startRef != null) {
            if (!startRef.H()) {
                startRef = null;
            }
            if (startRef != null) {
                e2.u_2 endRef = endSelection;
                if (endRef != null) {
                    if (!endRef.H()) {
                        endRef = null;
                    }

                    if (endRef != null) {
                        long refOffset = startRef.P(endRef, global);
                        return refOffset;
                    }
                }
            }
        }

        return global;
    }

    public final long toGlobal(long local) {
        e2.u_2 u_2Var = this.startSelection;
        if (u_2Var != null) {
            if (!u_2Var.H()) {
                u_2Var = null;
            }
            if (u_2Var != null) {
                e2.u_2 u_2Var2 = this.endSelection;
                if (u_2Var2 != null) {
                    if (!u_2Var2.H()) {
                        u_2Var2 = null;
                    }
                    if (u_2Var2 != null) {
                        // P is called with the references swapped relative to toLocal.
                        return u_2Var2.P(u_2Var, local);
                    }
                }
            }
        }
        return local;
    }
}
