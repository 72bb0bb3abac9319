// Stand-in replacement of the Firebase SDK for this project: the service refused further requests for now.
package com.google.firebase

class FirebaseTooManyRequestsException(message: String) : FirebaseException(message)
