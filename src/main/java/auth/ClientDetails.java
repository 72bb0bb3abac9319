/*
 * Immutable parcelable describing a client: a required name, three optional strings, an auto
 * sign-in flag and a request code. Equality and hashing use every field except packageName, which
 * is still written to the parcel as field 3.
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

public final class ClientDetails extends AbstractSafeParcelable {
    public final String clientName;
    public final String serverClientId;
    public final String packageName;
    public final String email;
    public final boolean autoSignIn;
    public final int requestCode;

    public ClientDetails(String clientName,
            String serverClientId,
            String packageName,
            String email,
            boolean autoSignIn,
            int requestCode) {
        // Only clientName is checked, so the other three strings may be null.
        Preconditions.checkNotNull(clientName);
        this.clientName = clientName;
        this.serverClientId = serverClientId;
        this.packageName = packageName;
        this.email = email;
        this.autoSignIn = autoSignIn;
        this.requestCode = requestCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ClientDetails)) {
            return false;
        }
        ClientDetails other = (ClientDetails) o;
        // packageName is left out, so two instances that differ only in package name are equal.
        // The comparisons are null-safe through Objects.equal.
        return Objects.equal(this.clientName, other.clientName) && Objects.equal(this.email, other.email) && Objects.equal(this.serverClientId, other.serverClientId) && Objects.equal(Boolean.valueOf(this.autoSignIn), Boolean.valueOf(other.autoSignIn)) && this.requestCode == other.requestCode;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same fields as equals, so equal instances get equal hashes.
        return Arrays.hashCode(new Object[]{this.clientName, this.serverClientId, this.email, Boolean.valueOf(this.autoSignIn), Integer.valueOf(this.requestCode)});
    }

    public static final Parcelable.Creator<ClientDetails> CREATOR = new CreatorFactory(23);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out with ids 1 to 6 in declaration order. Each boolean or int field is written
        // as an M call followed by writeInt, with the flag sent as 1 or 0.
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.F(out, 1, this.clientName);
        a0_2.F(out, 2, this.serverClientId);
        a0_2.F(out, 3, this.packageName);
        a0_2.F(out, 4, this.email);
        a0_2.M(out, 5, 4);
        out.writeInt(this.autoSignIn ? 1 : 0);
        a0_2.M(out, 6, 4);
        out.writeInt(this.requestCode);
        a0_2.P(out, beginObjectHeader);
    }
}
