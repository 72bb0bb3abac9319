/*
 * Turns Android network callbacks into Boolean emissions on a coroutine producer channel, so that
 * collectors learn whether the device currently has usable connectivity.
 */
package app.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope

/**
 * Every callback ignores the given network and re-reads source.isNetworkCapable.
 */
internal class ConnectivityCallback(
    private val listener: ProducerScope<Boolean>,
    private val source: ConnectivityMonitor,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // trySend is needed because these callbacks run outside a coroutine and cannot suspend; a
        // failed send, such as on a closed channel, is dropped.
        listener.trySend(source.isNetworkCapable)
    }

    override fun onLost(network: Network) {
        listener.trySend(source.isNetworkCapable)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        listener.trySend(source.isNetworkCapable)
    }

}
