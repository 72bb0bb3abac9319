// Stand-in for kotlinx-coroutines-android's HandlerContext under its R8 name (c = the handler).
package vb;

public class d_2 {
    public android.os.Handler c;
}
