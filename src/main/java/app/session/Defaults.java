/*
 * Builds one shared a0_2 from b0.h_2(3), once, during class initialization.
 */
package app.session;

import t0.a0_2;

public abstract class Defaults {
    public static final a0_2 defaults;

    static {
        b0.h_2 provider = new b0.h_2(3);
        defaults = new a0_2(provider);
    }
}
