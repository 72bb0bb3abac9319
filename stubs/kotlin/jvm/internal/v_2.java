// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under a second R8 name.
package kotlin.jvm.internal;

public final class v_2 {
    public Object element;
}
