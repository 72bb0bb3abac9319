// Stand-in for play-services' BaseGmsClient under its R8 name (i = getService).
package com.google.android.gms.common.internal;

public abstract class a_2 {
    public Object i() {
        throw new UnsupportedOperationException();
    }
}
