// Stand-in for Compose UI unit's LayoutDirection under its R8 name.
package d3;

public class m_2 {
    public static final m_2 Ltr = new m_2();
}
