// Stand-in for a Compose UI pointer node that a lambda invalidates.
package pointer

class PointerNode
