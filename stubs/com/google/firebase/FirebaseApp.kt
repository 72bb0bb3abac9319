// Stand-in replacement of the Firebase SDK for this project: named apps, each with its own sign-in.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = LinkedHashMap<String, FirebaseApp>()

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = initializeApp(context, FirebaseOptions.Builder().build(), DEFAULT_APP_NAME)

        /** An app initialized twice under the same name is returned as it is. */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp = synchronized(apps) {
            apps.getOrPut(name) { FirebaseApp(name, options) }
        }

        /** The default app exists from the start, as the SDK initializes it when the process starts. */
        @JvmStatic
        fun getInstance(): FirebaseApp = synchronized(apps) {
            apps.getOrPut(DEFAULT_APP_NAME) { FirebaseApp(DEFAULT_APP_NAME, FirebaseOptions.Builder().build()) }
        }

        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) {
            if (name == DEFAULT_APP_NAME) return getInstance()
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
        }
    }
}
