// Stand-in replacement of the Firebase SDK for this project: the signed-in user.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String, val email: String?, val isAnonymous: Boolean)
