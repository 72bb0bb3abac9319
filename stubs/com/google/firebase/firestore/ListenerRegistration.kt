// Stand-in replacement of the Firebase SDK for this project: a handle that stops a snapshot listener.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
