// Stand-in for a merged click lambda (constructor: state, other state, kind) as app.update.ContentLambda builds it.
package admin;

public class StateClickLambda implements kb.a_2 {
    public StateClickLambda(Object state, Object otherState, int kind) {
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
