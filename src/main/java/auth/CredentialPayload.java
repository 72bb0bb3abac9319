/*
 * Immutable parcelable holding an enabled flag, a byte array and a password. When the flag is
 * true, the array and password must be non-null; otherwise either may be null. Equality compares
 * the array by its content.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import java.util.Arrays;

import parcel.CreatorFactory;

public final class CredentialPayload extends AbstractSafeParcelable {
    public final boolean enabled;
    public final byte[] payload;
    public final String password;

    public CredentialPayload(boolean enabled, byte[] payload, String password) {
        // A disabled instance such as new CredentialPayload(false, null, null), which
        // RequestConfig builds as its default, skips both null checks.
        if (enabled) {
            Preconditions.checkNotNull(payload);
            Preconditions.checkNotNull(password);
        }
        this.enabled = enabled;
        // The array is stored as given, with no copy, so later changes made by the caller show
        // through here.
        this.payload = payload;
        this.password = password;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CredentialPayload)) {
            return false;
        }
        CredentialPayload other = (CredentialPayload) o;
        // Arrays.equals compares bytes, so two distinct arrays holding {1, 2} are equal. The
        // password is compared null-safe by hand.
        return this.enabled == other.enabled && Arrays.equals(this.payload, other.payload) && (this.password == other.password || this.password != null && this.password.equals(other.password));
    }

    @Override
    public final int hashCode() {
        // The hash of the flag and password is multiplied by 31 and added to the array's content
        // hash, which matches equals.
        return (Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.password}) * 31) + Arrays.hashCode(this.payload);
    }

    public static final Parcelable.Creator<CredentialPayload> CREATOR = new CreatorFactory(26);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.M(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        a0_2.C(out, 2, this.payload);
        a0_2.F(out, 3, this.password);
        a0_2.P(out, beginObjectHeader);
    }
}
