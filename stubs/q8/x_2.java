// Stand-in for the Firestore SDK's QueryOrPipeline query wrapper under its R8 name (a = the query).
package q8;

public class x_2 implements y_2 {
    public final u_2 a;

    public x_2(u_2 a) {
        this.a = a;
    }

    @Override
    public java.util.Comparator<Object> a() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean b(t8.k_2 document) {
        throw new UnsupportedOperationException();
    }
}
