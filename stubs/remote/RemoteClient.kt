// Stand-in for a play-services client (i = getService).
package remote

abstract class RemoteClient {
    fun i(): Any? = throw UnsupportedOperationException()
}
