// Stand-in for kotlin.NoWhenBranchMatchedException, which R8 placed in a Firebase Auth internal package.
package com.google.android.gms.internal.firebase_auth_api;

public class c9_2 extends RuntimeException {
}
