package app.storage

import android.content.Context

/** Holds the application context for the update code. */
class ServiceLocator(context: Context) {
    val appContext: Context = context.applicationContext
}
