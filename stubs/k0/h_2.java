// Stand-in for a foundation text-field cursor-blink target under its R8 name.
package k0;

public class h_2 {
    public final Alpha c = new Alpha();

    public h_2() {
    }

    public h_2(boolean blinkEnabled) {
    }

    /** The cursor alpha animation (g = its value). */
    public static class Alpha {
        public float g() {
            return 0f;
        }
    }

}
