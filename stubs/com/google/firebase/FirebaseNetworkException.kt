// Stand-in replacement of the Firebase SDK for this project: the service could not be reached.
package com.google.firebase

class FirebaseNetworkException(message: String) : FirebaseException(message)
