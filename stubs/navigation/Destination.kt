// Plain stand-in for NavDestination, as the library copy in src/main/java/firestore/Helpers.kt passes it on.
package navigation

class Destination
