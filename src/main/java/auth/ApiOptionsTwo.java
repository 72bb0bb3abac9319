/*
 * Stateless options type: every instance equals every other and has one hash, which comes from the
 * class object.
 */
package auth;

import java.util.Arrays;

public final class ApiOptionsTwo implements com.google.android.gms.common.api.b_2 {
    @Override
    public final boolean equals(Object o) {
        return o instanceof ApiOptionsTwo;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{ApiOptionsTwo.class});
    }
}
