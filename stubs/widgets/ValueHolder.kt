// Stand-in for a Compose holder whose current value a lambda reads.
package widgets

class ValueHolder {
    fun current(): Any? = throw UnsupportedOperationException()
}
