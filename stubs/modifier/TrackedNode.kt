// Stand-in for a Compose UI modifier node that a lambda resolves.
package modifier

class TrackedNode : node.Node()
