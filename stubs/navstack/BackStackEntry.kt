// Stand-in for navigation's NavBackStackEntry.
package navstack

class BackStackEntry
