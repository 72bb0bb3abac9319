// Stand-in for an R8-named class merged by R8 with the Firestore client's query/transaction helpers (a = a Firebase Auth step; d/e/f = async queue, local store, client).
package com.google.android.gms.internal.firebase_auth_api;

public class p7_2 {
    public Object d;
    public Object e;
    public Object f;

    public void a(android.content.Context context, p8.f_2 result, q8.r_2 request, y8.n_2 callback) {
        throw new UnsupportedOperationException();
    }

    // d(writes) = the sync engine's write of a mutation batch.
    public com.google.android.gms.tasks.Task d(java.util.ArrayList writes) {
        throw new UnsupportedOperationException();
    }
}
