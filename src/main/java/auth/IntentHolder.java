/*
 * Immutable parcelable holding one required PendingIntent, written as parcel field 1 with the
 * caller's flags. Unlike PendingIntentHolder, it declares no equals or hashCode of its own.
 */
package auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import h9.a0_2;

import parcel.CreatorFactory;

public final class IntentHolder extends AbstractSafeParcelable {
    public final PendingIntent pendingIntent;

    public IntentHolder(PendingIntent pendingIntent) {
        // A null intent is rejected here, so pendingIntent is never null after construction.
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    public static final Parcelable.Creator<IntentHolder> CREATOR = new CreatorFactory(22);

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int beginObjectHeader = a0_2.N(out, 20293);
        a0_2.E(out, 1, this.pendingIntent, flags);
        a0_2.P(out, beginObjectHeader);
    }
}
