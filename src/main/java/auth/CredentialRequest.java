/*
 * Immutable parcelable describing a credential request: an ID-token flag, a server client id, an
 * account name, a filter flag, a phone number hint, a list of authorized accounts and a verified
 * phone number flag. The constructor checks the flag combination and the token requirement. It
 * also normalizes the account list so that equality ignores order and treats an empty list like
 * null. All seven fields are written with ids 1 to 7.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import common.Validation;

import h9.a0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import parcel.CreatorFactory;

public final class CredentialRequest extends AbstractSafeParcelable {
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String accountName;
    public final boolean filterByAuthorizedAccounts;
    public final String phoneNumberHint;
    public final ArrayList authorizedAccounts;
    public final boolean requestVerifiedPhoneNumber;

    public CredentialRequest(boolean idTokenRequested, String serverClientId, String accountName, boolean filterByAuthorizedAccounts, String phoneNumberHint, ArrayList authorizedAccounts, boolean requestVerifiedPhoneNumber) {
        // The check passes unless filterByAuthorizedAccounts and requestVerifiedPhoneNumber are
        // both true, so (true, false) and (false, true) both pass.
        Validation.checkArgument("filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.", !filterByAuthorizedAccounts || !requestVerifiedPhoneNumber);
        this.idTokenRequested = idTokenRequested;
        if (idTokenRequested) {
            // serverClientId is required only when an ID token is requested; when the flag is
            // false, it may be null.
            Preconditions.checkNotNull(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
        }
        this.serverClientId = serverClientId;
        this.accountName = accountName;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        // The list is copied, so sorting never reorders the caller's list. Both null and an empty
        // list become null.
        this.authorizedAccounts = (authorizedAccounts == null || authorizedAccounts.isEmpty()) ? null : new ArrayList<>(authorizedAccounts);
        if (this.authorizedAccounts != null) {
            // The elements must be mutually comparable, or Collections.sort throws. Sorting gives
            // equals and hashCode a single order, so ["b","a"] and ["a","b"] produce equal
            // requests.
            Collections.sort(this.authorizedAccounts);
        }
        this.phoneNumberHint = phoneNumberHint;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CredentialRequest)) {
            return false;
        }
        CredentialRequest other = (CredentialRequest) o;
        // Every field takes part in equality, and the strings and the list go through null-safe
        // Objects.equal.
        return this.idTokenRequested == other.idTokenRequested && Objects.equal(this.serverClientId, other.serverClientId) && Objects.equal(this.accountName, other.accountName) && this.filterByAuthorizedAccounts == other.filterByAuthorizedAccounts && Objects.equal(this.phoneNumberHint, other.phoneNumberHint) && Objects.equal(this.authorizedAccounts, other.authorizedAccounts) && this.requestVerifiedPhoneNumber == other.requestVerifiedPhoneNumber;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.idTokenRequested), this.serverClientId, this.accountName, Boolean.valueOf(this.filterByAuthorizedAccounts), this.phoneNumberHint, this.authorizedAccounts, Boolean.valueOf(this.requestVerifiedPhoneNumber)});
    }

    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CreatorFactory(24);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Each boolean goes out as the int 1 or 0 after an M call. The sorted list, which may be
        // null, goes out as field 6.
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.M(out, 1, 4);
        out.writeInt(this.idTokenRequested ? 1 : 0);
        a0_2.F(out, 2, this.serverClientId);
        a0_2.F(out, 3, this.accountName);
        a0_2.M(out, 4, 4);
        out.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
        a0_2.F(out, 5, this.phoneNumberHint);
        a0_2.G(out, 6, this.authorizedAccounts);
        a0_2.M(out, 7, 4);
        out.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        a0_2.P(out, beginObjectHeader);
    }
}
