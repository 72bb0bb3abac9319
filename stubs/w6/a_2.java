// Stand-in for play-services AbstractSafeParcelable (the base of the auth/*.java copies).
package w6;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}
