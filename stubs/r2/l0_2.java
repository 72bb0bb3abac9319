// Stand-in for Compose UI text's TextLayoutResult under its R8 name (b = multi-paragraph, d = getLineLeft, e = getLineRight).
package r2;

public class l0_2 {
    public Paragraphs b;

    public float d(int line) {
        throw new UnsupportedOperationException();
    }

    public float e(int line) {
        throw new UnsupportedOperationException();
    }

    /** The multi-paragraph (e = getLineForVerticalPosition, g = getOffsetForPosition). */
    public static class Paragraphs {
        public int g(long position) {
            throw new UnsupportedOperationException();
        }


        public int e(float vertical) {
            throw new UnsupportedOperationException();
        }

        // d = getLineForOffset, f = getLineTop, b = getLineBottom.
        public int d(int offset) {
            throw new UnsupportedOperationException();
        }

        public float f(int line) {
            throw new UnsupportedOperationException();
        }

        public float b(int line) {
            throw new UnsupportedOperationException();
        }
    }
}
