// Stand-in for an R8-merged lambda class (here material3 Scaffold's insets-consuming modifier block).
package b0;

public final class b0_2 implements kb.c_2 {
    public b0_2(int kind, Object first, Object second) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
