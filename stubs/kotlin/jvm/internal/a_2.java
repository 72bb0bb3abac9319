// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its R8 name (a = the bound receiver; parameters in R8 order).
package kotlin.jvm.internal;

public abstract class a_2 extends FunctionReferenceImpl {
    public final Object a;

    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.a = receiver;
    }
}
