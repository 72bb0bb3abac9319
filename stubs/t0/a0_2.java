// Stand-in for Compose runtime's ProvidableCompositionLocal under its R8 name (a = provides).
package t0;

public class a0_2 {
    public final Object defaultFactory;

    public a0_2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object a(Object value) {
        throw new UnsupportedOperationException();
    }
}
