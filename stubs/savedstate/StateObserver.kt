// Stand-in for savedstate's Recreator-style lifecycle observer.
package savedstate

class StateObserver(val controller: StateController, val kind: Int)
