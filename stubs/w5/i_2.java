// Stand-in for the arguments of a Compose Dialog host (b = onDismissRequest, d = DialogProperties).
package w5;

public class i_2 {
    public Object b;
    public Object d;

    // E = getDocumentsMatchingQuery(query, offset, context); C = getAll(keys) (Firestore remote document cache, merged by R8).
    public k8.c_2 E(q8.y_2 query, t8.b_2 offset, Object context) {
        throw new UnsupportedOperationException();
    }

    public k8.c_2 C(java.util.List keys) {
        throw new UnsupportedOperationException();
    }
}
