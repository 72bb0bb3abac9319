// Stand-in for Compose runtime's DerivedState under its R8 name.
package t0;

public interface d0_2 {
    default Object getValue() {
        throw new UnsupportedOperationException();
    }
}
