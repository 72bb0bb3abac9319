/*
 * Immutable parcelable holding an ID-token-requested flag and a server client id, which must be
 * present when the flag is true. Both fields take part in equality, in hashing and in the parcel,
 * as fields 1 and 2.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import java.util.Arrays;

import parcel.CreatorFactory;

public final class SimpleCredential extends AbstractSafeParcelable {
    public final boolean idTokenRequested;
    public final String serverClientId;

    public SimpleCredential(boolean idTokenRequested, String serverClientId) {
        // SimpleCredential(false, null) is valid and is RequestConfig's default, while (true,
        // null) fails the null check.
        if (idTokenRequested) {
            Preconditions.checkNotNull(serverClientId);
        }
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleCredential)) {
            return false;
        }
        SimpleCredential other = (SimpleCredential) o;
        // serverClientId is compared null-safe, so two (false, null) instances are equal.
        return this.idTokenRequested == other.idTokenRequested && Objects.equal(this.serverClientId, other.serverClientId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.idTokenRequested), this.serverClientId});
    }

    public static final Parcelable.Creator<SimpleCredential> CREATOR = new CreatorFactory(25);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.M(out, 1, 4);
        // The flag goes out as 1 or 0 through writeInt, after the M call.
        out.writeInt(this.idTokenRequested ? 1 : 0);
        a0_2.F(out, 2, this.serverClientId);
        a0_2.P(out, beginObjectHeader);
    }
}
