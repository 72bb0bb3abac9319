// Stand-in for the Firestore SDK's FieldPath under its R8 name (d = canonicalString).
package t8;

public class j_2 {
    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public String d() {
        throw new UnsupportedOperationException();
    }
}
