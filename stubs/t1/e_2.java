// Stand-in for Compose UI's ImageVector.Builder under its R8 name (a = addPath, b = build).
package t1;

public class e_2 {
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int defaults) {
    }

    public static void a(e_2 builder, Object pathData, o1.j0_2 fill) {
        throw new UnsupportedOperationException();
    }

    public f_2 b() {
        throw new UnsupportedOperationException();
    }
}
