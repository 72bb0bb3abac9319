// Stand-in for kotlinx.coroutines.flow's NopCollector under its R8 name (a = the instance).
package yb;

public final class s_2 {
    public static final s_2 a = new s_2();
}
