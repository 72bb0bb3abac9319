package app.work.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import n5.t_2
import app.work.constraints.a_2
import app.work.constraints.b_2

object NetworkStateTracker : ConnectivityManager.NetworkCallback() {
    @JvmField
    var lastCapabilities: NetworkCapabilities? = null

    @JvmField
    var isRegistered: Boolean = false

    @JvmField
    val instance = NetworkStateTracker

    @JvmField
    val lock = Any()

    /**
     * Listeners are notified in insertion order. Reads and writes must hold lock.
     */
    @JvmField
    val callbacks = LinkedHashMap<kb.c_2, NetworkRequest>()

    /**
     * This records the latest capabilities. Each listener gets a_2.a when its request can be
     * satisfied, otherwise b_2(7).
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        t_2.a()
        WorkConstraintsTracker.baseValue
        synchronized(lock) {
            lastCapabilities = networkCapabilities
            // Listeners run while lock is held, so they must not block on it.
            callbacks.forEach { (listener, constraints) ->
                listener.invoke(
                    if (constraints.canBeSatisfiedBy(networkCapabilities)) a_2.a
                    else b_2(7)
                )
            }
        }
    }

    /**
     * Losing the network clears the capabilities and reports b_2(7) to every listener.
     */
    override fun onLost(network: Network) {
        t_2.a()
        WorkConstraintsTracker.baseValue
        synchronized(lock) {
            lastCapabilities = null
            callbacks.keys.forEach { listener ->
                listener.invoke(b_2(7))
            }
        }
    }
}
