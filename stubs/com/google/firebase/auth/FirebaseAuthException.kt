// Stand-in replacement of the Firebase SDK for this project: a refused sign-in, with its error code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
