// Stand-in replacement of the Firebase SDK for this project: the outcome of a sign-in.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
