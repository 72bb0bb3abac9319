/*
 * Serves as the ViewModelProvider factory. The requested class is matched exactly against four
 * view model classes, and each one is built from the singleton component's shared objects.
 */
package component

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.attendance3.ClockViewModel
import app.attendance3.TerminalViewModel
import app.attendance3.AdminViewModel
import app.storage.ServiceLocator
import app.update.ApkUpdateVerifier
import app.update.UpdateViewModel
import di.SingletonComponent

/** Creates the app's view models with their dependencies. */
class ViewModelComponentBuilderImpl(private val singletonComponent: SingletonComponent, private val retainedComponent: Any?) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(singletonComponent) {
        // Matching uses exact class equality, so a subclass or any unlisted view model throws
        // IllegalArgumentException. The unchecked cast to T happens after the match.
        when (modelClass) {
            TerminalViewModel::class.java -> TerminalViewModel(deviceSync)
            ClockViewModel::class.java -> ClockViewModel(punches, deviceSync, connectivity, location)
            // AdminViewModel receives the whole component instead of selected dependencies.
            AdminViewModel::class.java -> AdminViewModel(this)
            // A new ServiceLocator and ApkUpdateVerifier are made on each call instead of coming
            // from the singleton graph.
            UpdateViewModel::class.java -> UpdateViewModel(ServiceLocator(context), ApkUpdateVerifier(context))
            else -> throw IllegalArgumentException("Unknown view model $modelClass")
        }
    } as T
}
