package com.elnetix.inosclock

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import di.SingletonComponent

/** The application: builds the object graph and gives WorkManager its worker factory. */
class InosClockApp : Application(), Configuration.Provider {
    val component by lazy { SingletonComponent(this) }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory).build()
}
