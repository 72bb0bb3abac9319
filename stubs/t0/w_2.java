// Stand-in for a Compose runtime CompositionImpl subtype under its R8 name.
package t0;

public class w_2 extends s_2 {
    // A = record a read of a value.
    public void A(Object value) {
        throw new UnsupportedOperationException();
    }
}
