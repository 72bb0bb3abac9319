// Stand-in for the Compose compiler's ComposableSingletons holder that ComposeLambda names (the text field's label and the button's content).
package app.storage;

public final class ComposableSingletons {
    public static final Object textFieldLabel = null;
    public static final Object buttonContent = null;

    private ComposableSingletons() {
    }
}
