// Stand-in for kotlinx.coroutines' ChannelResult.getOrThrow-style unwrap.
package channels

object Values {
    fun unwrap(result: Any?): Any? = throw UnsupportedOperationException()
}
