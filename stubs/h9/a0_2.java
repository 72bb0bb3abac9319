// Stand-in for play-services SafeParcelWriter, as the auth/*.java copies call it, and its Preconditions.checkState (s).
package h9;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class a0_2 {
    private a0_2() {
    }

    public static int N(Parcel out, int header) {
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void P(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static void M(Parcel out, int id, int size) {
        out.writeInt((size << 16) | id);
    }

    public static void F(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void C(Parcel out, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(out, id, value, false);
    }

    public static void G(Parcel out, int id, List<String> value) {
        SafeParcelWriter.writeStringList(out, id, value, false);
    }

    public static void E(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    /** checkState, as the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt calls it. */
    public static void s(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
    // s = Preconditions-style check with a formatted message; k = a hard failure with a formatted message.
    public static void s(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static void k(String format, Object... args) {
        throw new IllegalStateException(String.format(format, args));
    }

    // K = the reCAPTCHA verifier step (an instance member merged by R8 into this class).
    public Object K(String token) {
        throw new UnsupportedOperationException();
    }

    // y = the source locations of a slot reader's group (Compose runtime, merged under this R8 name).
    public static List<Object> y(g1.e_2.Reader reader, int group, Integer slot) {
        throw new UnsupportedOperationException();
    }

    // c = the source locations of a slot writer's group (Compose runtime, merged under this R8 name).
    public static List<Object> c(app.attendance2.h2_2 slots, Object group, int index, Object info) {
        throw new UnsupportedOperationException();
    }
}
