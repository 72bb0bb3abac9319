// Stand-in for an R8-named internal class of the Firebase Auth SDK (a = the step run after the token task).
package com.google.android.gms.internal.firebase_auth_api;

public class p7_2 {
    public void a(android.content.Context context, p8.f_2 result, q8.r_2 request, y8.n_2 callback) {
        throw new UnsupportedOperationException();
    }
}
