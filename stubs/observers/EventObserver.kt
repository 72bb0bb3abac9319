// Stand-in for an R8-merged lifecycle event observer that passes events to a callback.
package observers

class EventObserver(@JvmField val onEvent: Any?, @JvmField val kind: Int)
