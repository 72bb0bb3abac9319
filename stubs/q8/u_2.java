// Stand-in for the Firestore SDK's core Query under its R8 name (f = limit; h = matchesAllDocuments, i = toTarget, f(limit) = limitToFirst).
package q8;

public class u_2 {
    public long f;

    public boolean h() {
        throw new UnsupportedOperationException();
    }

    public d0_2 i() {
        throw new UnsupportedOperationException();
    }

    public u_2 f(long limit) {
        throw new UnsupportedOperationException();
    }
}
