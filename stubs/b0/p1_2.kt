// Stand-in for the gesture-detector state that foundation's text-field pointer input hands to its coroutines.
package b0

class p1_2
