/*
 * A single network callback fans connectivity changes out to registered listeners, each paired
 * with the NetworkRequest it needs. lastCapabilities holds the newest capabilities, or null after
 * a loss.
 */
package app.work.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet

object NetworkStateTracker : ConnectivityManager.NetworkCallback() {
    @JvmField
    var lastCapabilities: NetworkCapabilities? = null

    @JvmField
    var isRegistered: Boolean = false

    @JvmField
    val instance = NetworkStateTracker

    /**
     * Guards lastCapabilities and callbacks. Listeners are invoked while it is held.
     */
    @JvmField
    val lock = Any()

    /**
     * Insertion-ordered, so listeners are notified in the order they were added. Each listener
     * keeps one request.
     */
    @JvmField
    val callbacks = LinkedHashMap<kb.c_2, NetworkRequest>()

    /**
     * This records the latest capabilities. Each listener gets ConstraintsMet when its request
     * can be satisfied, otherwise ConstraintsNotMet(7).
     */
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        Logger.get()
        WorkConstraintsTracker.baseValue
        synchronized(lock) {
            // The capabilities are stored before any listener runs, so a listener that reads
            // lastCapabilities sees this update.
            lastCapabilities = networkCapabilities
            callbacks.forEach { (listener, constraints) ->
                listener.invoke(
                    if (constraints.canBeSatisfiedBy(networkCapabilities)) ConstraintsMet
                    else ConstraintsNotMet(7)
                )
            }
        }
    }

    /**
     * Losing the network clears the capabilities and reports ConstraintsNotMet(7) to every
     * listener.
     */
    override fun onLost(network: Network) {
        Logger.get()
        WorkConstraintsTracker.baseValue
        synchronized(lock) {
            lastCapabilities = null
            callbacks.keys.forEach { listener ->
                listener.invoke(ConstraintsNotMet(7))
            }
        }
    }
}
