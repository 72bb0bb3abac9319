// Stand-in for a Compose runtime CompositionImpl subtype under its R8 name.
package t0;

public class w_2 extends s_2 {
    // A = set the value, as ActionClosure tag 6 calls it.
    public void A(Object value) {
        throw new UnsupportedOperationException();
    }
}
