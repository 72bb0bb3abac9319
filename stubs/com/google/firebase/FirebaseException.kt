// Stand-in replacement of the Firebase SDK for this project: the base of the Firebase errors.
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
