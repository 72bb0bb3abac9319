/*
 * Immutable parcelable that pairs a required AccountCredential with an optional scope string and
 * an int mode, written as parcel fields 1 to 3.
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

public final class Session extends AbstractSafeParcelable {
    public final AccountCredential account;
    public final String scope;
    public final int mode;

    public Session(AccountCredential account, String scope, int mode) {
        // Only the account is required, so scope may be null.
        Preconditions.checkNotNull(account);
        this.account = account;
        this.scope = scope;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Session)) {
            return false;
        }
        Session other = (Session) o;
        // Equality also compares mode, and through AccountCredential.equals it compares the
        // trimmed identifier and the password.
        return Objects.equal(this.account, other.account) && Objects.equal(this.scope, other.scope) && this.mode == other.mode;
    }

    @Override
    public final int hashCode() {
        // mode is left out of the hash, so sessions that differ only in mode share a hash while
        // staying unequal.
        return Arrays.hashCode(new Object[]{this.account, this.scope});
    }

    public static final Parcelable.Creator<Session> CREATOR = new CreatorFactory(28);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.E(out, 1, this.account, flags);
        a0_2.F(out, 2, this.scope);
        // mode is written as a plain int, and this class enforces no range on it.
        a0_2.M(out, 3, 4);
        out.writeInt(this.mode);
        a0_2.P(out, beginObjectHeader);
    }
}
