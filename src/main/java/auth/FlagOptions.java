/*
 * Immutable parcelable wrapping one boolean. Equality, hashing and the only parcel field, id 1,
 * all depend on that flag.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import java.util.Arrays;

import parcel.CreatorFactory;

public final class FlagOptions extends AbstractSafeParcelable {
    public final boolean enabled;

    public FlagOptions(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FlagOptions)) {
            return false;
        }
        FlagOptions other = (FlagOptions) o;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    public static final Parcelable.Creator<FlagOptions> CREATOR = new CreatorFactory(27);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The flag is written as field 1 through M and then writeInt, true as 1 and false as 0,
        // between the N and P calls.
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.M(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        a0_2.P(out, beginObjectHeader);
    }
}
