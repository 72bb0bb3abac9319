// Stand-in for foundation's background modifier node under its R8 name (v = shape, A = last outline).
package n;

public class m_2 {
    public Shape v;
    public Object A;

    /** A shape (a = createOutline). */
    public interface Shape {
        Object a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, Object density);
    }
}
