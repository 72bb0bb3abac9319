// Stand-in for a channel receive result holder.
package channels

class ResultHolder {
    fun result(): Any? = throw UnsupportedOperationException()
}
