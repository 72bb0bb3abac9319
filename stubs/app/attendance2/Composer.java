// Stand-in for Compose runtime's Composer under an invented name (the same class as t0.p_2), with the readable members ButtonContentProvider calls.
package app.attendance2;

public class Composer extends t0.p_2 {
    public void startReplaceGroup(int key) {
        throw new UnsupportedOperationException();
    }

    public void endGroup(boolean node) {
        throw new UnsupportedOperationException();
    }

    public Object consume(Object compositionLocal) {
        throw new UnsupportedOperationException();
    }

    public boolean changed(Object value) {
        throw new UnsupportedOperationException();
    }

    public boolean changedInstance(Object value) {
        throw new UnsupportedOperationException();
    }

    public Object rememberedValue() {
        throw new UnsupportedOperationException();
    }

    public void updateRememberedValue(Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Takes flags before parametersChanged, the reverse of Compose's
     * Composer.shouldExecute(parametersChanged, flags), and throws instead of answering.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        throw new UnsupportedOperationException();
    }

    public void skipToGroupEnd() {
        throw new UnsupportedOperationException();
    }
}
