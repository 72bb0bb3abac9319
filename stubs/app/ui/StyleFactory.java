// Stand-in for the R8-merged default factory of material3's LocalTextStyle.
package app.ui;

public final class StyleFactory implements kb.a_2 {
    public final int kind;

    public StyleFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
