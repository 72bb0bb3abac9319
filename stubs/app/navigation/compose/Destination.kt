// Stand-in for navigation-compose's ComposeNavigator.Destination (the content is kept untyped).
package app.navigation.compose

import androidx.navigation.NavDestination

class Destination(navigator: ComposeNavigator, val content: Any?) : NavDestination(navigator)
