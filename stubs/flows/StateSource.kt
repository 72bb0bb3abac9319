// Stand-in for a state source whose current value a lambda reads.
package flows

class StateSource {
    fun current(): Any? = throw UnsupportedOperationException()
}
