// Stand-in for a keyed event listener interface (key, onEvent).
package events

interface EventSource {
    fun key(): String

    fun onEvent(event: Event)
}
