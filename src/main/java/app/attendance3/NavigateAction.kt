package app.attendance3

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Opciones de navegación que vacían la pila hasta la raíz del grafo y evitan duplicar el destino.
 */
internal fun clearBackStackOptions(navController: NavController): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.id) { inclusive = true }
    launchSingleTop = true
}
