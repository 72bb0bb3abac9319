// Stand-in for the content lambda of a Compose Dialog host (see app.ui.ContentHost).
package app.ui;

public final class HostContent implements kb.e_2 {
    public final w5.i_2 host;
    public final int kind;

    public HostContent(w5.i_2 host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException();
    }
}
