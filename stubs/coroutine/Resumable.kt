// Stand-in for a cancellable continuation (cancel, resumeWith).
package coroutine

interface Resumable {
    fun cancel(cause: Throwable?): Boolean

    fun resumeWith(value: Any?)
}
