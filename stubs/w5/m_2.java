// Stand-in for the Firestore SDK's FirestoreClient under its R8 name (z = verifyNotTerminated, c = its sync engine).
package w5;

public class m_2 {
    public Object b;
    public Object c;
    public Object d;

    public m_2() {
    }

    public m_2(Object result, Object previous) {
    }

    public void z() {
        throw new UnsupportedOperationException();
    }
}
