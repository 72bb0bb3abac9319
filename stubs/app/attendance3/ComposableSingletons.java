// Stand-in for the Compose compiler's ComposableSingletons button contents that ButtonInvoker passes.
package app.attendance3;

public final class ComposableSingletons {
    public static final Object lambda$1869906859 = null;
    public static final Object lambda$1931161120 = null;
    public static final Object lambda$n399439730 = null;

    private ComposableSingletons() {
    }
}
