// Stand-in for Compose UI's ComposeUiNode under its R8 name (i = its companion).
package g2;

public class g_2 {
    public static final g_2 i = new g_2();
}
