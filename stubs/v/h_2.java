// Stand-in for foundation's LazyListItemProviderImpl under its R8 name.
package v;

public class h_2 {
    public h_2(s_2 state, g_2 content, c_2 scope, c6.b_2 keyIndexMap) {
    }
}
