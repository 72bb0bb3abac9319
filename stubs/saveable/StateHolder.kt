// Stand-in for Compose runtime-saveable's SaveableStateRegistryImpl (registry, restored states).
package saveable

class StateHolder {
    var registry: MutableMap<Any?, Any?> = mutableMapOf()
    var restoredStates: MutableMap<Any?, Any?> = mutableMapOf()
}
