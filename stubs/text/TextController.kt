// Stand-in for a Compose text controller whose current value a lambda reads.
package text

class TextController {
    fun currentValue(): Any? = throw UnsupportedOperationException()
}
