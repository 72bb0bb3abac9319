/*
 * Reports internet capability once through isNetworkCapable and continuously through online.
 * online is a callback flow that sends the current value, registers for changes to the default
 * network, and runs its cleanup when collection stops.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core2.DispatchTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a validated internet connection, now and as a flow. */
class ConnectivityMonitor(context: Context) {
    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    /**
     * True only when an active network exists and declares the internet capability. With no active
     * network the chain yields null, which becomes false.
     */
    val isNetworkCapable: Boolean
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    val online: Flow<Boolean> = callbackFlow {
        val callback = ConnectivityCallback(this, this@ConnectivityMonitor)
        // Sent before registering, so a collector gets a value at once. distinctUntilChanged drops
        // an identical value if the callback then reports the same state.
        trySend(isNetworkCapable)
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { DispatchTask(2, this@ConnectivityMonitor, callback).invoke() }
    }.distinctUntilChanged()
}
