/*
 * Immutable parcelable that bundles a FlagOptions, a CredentialRequest, an account type, a
 * verified flag, an int level and two nested credential objects. The two credential objects are
 * never null, because missing ones are replaced by disabled defaults. As a result, equality treats
 * a null argument and an explicit disabled default alike.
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

public final class RequestConfig extends AbstractSafeParcelable {
    public final FlagOptions options;
    public final CredentialRequest credentialRequest;
    public final String accountType;
    public final boolean verified;
    public final int level;
    public final CredentialPayload credentialPayload;
    public final SimpleCredential simpleCredential;

    public RequestConfig(FlagOptions options,
            CredentialRequest credentialRequest,
            String accountType,
            boolean verified,
            int level,
            CredentialPayload credentialPayload,
            SimpleCredential simpleCredential) {
        // options and credentialRequest are required, while accountType may be null.
        Preconditions.checkNotNull(options);
        this.options = options;
        Preconditions.checkNotNull(credentialRequest);
        this.credentialRequest = credentialRequest;
        this.accountType = accountType;
        this.verified = verified;
        this.level = level;
        // Passing null yields new CredentialPayload(false, null, null), the one form that skips
        // that class's null checks. A config built with an equal explicit instance compares equal
        // to one built with null.
        this.credentialPayload = credentialPayload == null ? new CredentialPayload(false, null, null) : credentialPayload;
        // SimpleCredential works the same way: null becomes SimpleCredential(false, null), so a
        // config built with null equals one built with that value.
        this.simpleCredential = simpleCredential == null ? new SimpleCredential(false, null) : simpleCredential;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RequestConfig)) {
            return false;
        }
        RequestConfig other = (RequestConfig) o;
        return Objects.equal(this.options, other.options) && Objects.equal(this.credentialRequest, other.credentialRequest) && Objects.equal(this.credentialPayload, other.credentialPayload) && Objects.equal(this.simpleCredential, other.simpleCredential) && Objects.equal(this.accountType, other.accountType) && this.verified == other.verified && this.level == other.level;
    }

    @Override
    public final int hashCode() {
        // level is left out of the hash but still compared in equals, so configs that differ only
        // in level share a hash while staying unequal.
        return Arrays.hashCode(new Object[]{this.options, this.credentialRequest, this.credentialPayload, this.simpleCredential, this.accountType, Boolean.valueOf(this.verified)});
    }

    public static final Parcelable.Creator<RequestConfig> CREATOR = new CreatorFactory(21);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        // Fields 1, 2, 6 and 7 are the nested objects, each passed with the caller's flags. Fields
        // 3 to 5 are the account type, the verified flag as 1 or 0, and the level.
        a0_2.E(out, 1, this.options, flags);
        a0_2.E(out, 2, this.credentialRequest, flags);
        a0_2.F(out, 3, this.accountType);
        a0_2.M(out, 4, 4);
        out.writeInt(this.verified ? 1 : 0);
        a0_2.M(out, 5, 4);
        out.writeInt(this.level);
        a0_2.E(out, 6, this.credentialPayload, flags);
        a0_2.E(out, 7, this.simpleCredential, flags);
        a0_2.P(out, beginObjectHeader);
    }
}
