// Stand-in for a merged click lambda (constructor: launcher, state, kind) as app.update.ContentLambda builds it.
package admin;

public class LauncherClickLambda implements kb.a_2 {
    public LauncherClickLambda(c.g_2 launcher, Object state, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
