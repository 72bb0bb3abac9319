// Stand-in for Firebase Auth's RecaptchaActivity (F = an R8-renamed static field that ValueHelper reads).
package com.google.firebase.auth.internal;

public class RecaptchaActivity {
    public static Object F;
}
