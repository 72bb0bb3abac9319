// Stand-in for a play-services Api.ApiOptions marker (the Identity API options of auth.ApiOptionsOne/ApiOptionsTwo).
package com.google.android.gms.common.api;

public interface b_2 extends Api.ApiOptions {
}
