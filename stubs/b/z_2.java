// Stand-in for an R8-merged function reference class (FunctionReferenceImpl; constructor: arity, receiver, owner, name, signature, flags, kind).
package b;

@SuppressWarnings("rawtypes")
public class z_2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public z_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
