// Stand-in for navigation-compose's default destination content (ComposableSingletons), as ComposeNavigator names it.
package app.navigation.compose

val DEFAULT: Any? = null
