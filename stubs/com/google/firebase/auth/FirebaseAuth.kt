// Stand-in replacement of the Firebase SDK for this project: sign-in checked against the users of the data file.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.firestore.MemoryDatabase
import java.util.UUID

/** One instance per FirebaseApp, so the admin and the terminal can be signed in at once. */
class FirebaseAuth private constructor(private val app: FirebaseApp) {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The anonymous uid depends only on the app name, so it stays the same across sign-ins and runs. */
    fun signInAnonymously(): Task<AuthResult> {
        if (MemoryDatabase.offline()) return Tasks.forException(FirebaseNetworkException("A network error has occurred."))
        val user = FirebaseUser(UUID.nameUUIDFromBytes("anonymous/${app.name}".toByteArray()).toString().replace("-", ""), null, true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (MemoryDatabase.offline()) return Tasks.forException(FirebaseNetworkException("A network error has occurred."))
        if (!email.contains('@')) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
        }
        val account = MemoryDatabase.accounts().firstOrNull { it["email"].equals(email, ignoreCase = true) }
            ?: return Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account["password"] != password) {
            return Tasks.forException(FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        }
        if (account["disabled"] == "true") {
            return Tasks.forException(FirebaseAuthException("ERROR_USER_DISABLED", "The user account has been disabled."))
        }
        val user = FirebaseUser(account.getValue("uid"), account["email"], false)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }
    }
}
