/*
 * Immutable parcelable holding one required PendingIntent. Equality and hashing are based on that
 * intent, and the intent is written as parcel field 1 with the caller's flags.
 */
package auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import java.util.Arrays;

import parcel.CreatorFactory;

public final class PendingIntentHolder extends AbstractSafeParcelable {
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        // Null is rejected here, so equals and hashCode never see a null intent.
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PendingIntentHolder)) {
            return false;
        }
        PendingIntentHolder other = (PendingIntentHolder) o;
        // The comparison goes through Objects.equal to PendingIntent.equals, so two holders are
        // equal exactly when their intents are.
        return Objects.equal(this.pendingIntent, other.pendingIntent);
    }

    @Override
    public final int hashCode() {
        // The hash is taken over a one-element array holding the intent, which keeps it consistent
        // with equals.
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new CreatorFactory(29);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.E(out, 1, this.pendingIntent, flags);
        a0_2.P(out, beginObjectHeader);
    }
}
