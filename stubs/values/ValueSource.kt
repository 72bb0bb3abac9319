// Stand-in for a Compose value holder read with get() (here the label's packed size).
package values

interface ValueSource {
    fun get(): Any?
}
