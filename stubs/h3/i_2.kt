// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer under its R8 name (a = set, b = setException).
package h3

class i_2 {
    fun a(value: Any?): Boolean = throw UnsupportedOperationException()

    fun b(throwable: Throwable): Boolean = throw UnsupportedOperationException()
}
