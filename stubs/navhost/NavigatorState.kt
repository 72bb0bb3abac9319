// Stand-in for navigation's NavigatorState.
package navhost

class NavigatorState
