// Stand-in for a SaveableStateRegistry entry of Compose runtime-saveable.
package saveable

class RegistryEntry
