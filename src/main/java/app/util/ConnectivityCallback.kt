package app.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core2.isNetworkCapable
import wb.r_2
import wb.s_2

/**
 * Every callback ignores the given network and re-reads source.isNetworkCapable. The cast throws
 * if listener is not an r_2.
 */
internal class ConnectivityCallback(
    private val listener: s_2,
    private val source: PrefsStore,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        (listener as r_2).d(source.isNetworkCapable)
    }

    override fun onLost(network: Network) {
        (listener as r_2).d(source.isNetworkCapable)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        (listener as r_2).d(source.isNetworkCapable)
    }

}
