// Stand-in for play-services-auth's sign-in Storage (shared preferences under a lock).
package app.signin

class SignInStore {
    lateinit var lock: java.util.concurrent.locks.Lock
    lateinit var preferences: android.content.SharedPreferences

    fun load() {
        throw UnsupportedOperationException()
    }

    fun read(key: String): String? = throw UnsupportedOperationException()

    companion object {
        // Throws, where the library returns one shared instance.
        fun getInstance(context: android.content.Context): SignInStore = throw UnsupportedOperationException()

        fun key(prefix: String, id: String?): String = prefix + ":" + id
    }
}
