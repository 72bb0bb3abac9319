/*
 * Immutable parcelable that pairs a trimmed account identifier with a password. Equality and
 * hashing use both values, and the two values are written as parcel fields 1 and 2.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import java.util.Arrays;

public final class AccountCredential extends AbstractSafeParcelable {
    public final String accountIdentifier;
    public final String password;

    public AccountCredential(String accountIdentifier, String password) {
        Preconditions.checkNotNull(accountIdentifier, "Account identifier cannot be null");
        // Only the identifier is trimmed, so "  alice " is stored as "alice" while the password
        // keeps any outer spaces. An identifier made only of spaces trims to "" and fails the next
        // check.
        String trimmedIdentifier = accountIdentifier.trim();
        Preconditions.checkNotEmpty(trimmedIdentifier, "Account identifier cannot be empty");
        this.accountIdentifier = trimmedIdentifier;
        Preconditions.checkNotNull(password);
        this.password = password;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AccountCredential)) {
            return false;
        }
        AccountCredential other = (AccountCredential) o;
        // The identifiers are compared after trimming, so two identifiers that differ only in
        // outer spaces are equal.
        return Objects.equal(this.accountIdentifier, other.accountIdentifier) && Objects.equal(this.password, other.password);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountIdentifier, this.password});
    }

    /**
     * This is the standard Parcelable.Creator field through which instances are rebuilt from a
     * parcel.
     */
    public static final Parcelable.Creator<AccountCredential> CREATOR = new ParcelCreator(0);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The int returned by N is kept and passed to P after both fields, so the field writes sit
        // between those two calls.
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.F(out, 1, this.accountIdentifier);
        a0_2.F(out, 2, this.password);
        a0_2.P(out, beginObjectHeader);
    }
}
