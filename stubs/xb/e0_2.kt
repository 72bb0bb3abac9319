// Stand-in for a kotlinx.coroutines flow type under an R8 name (a = collect).
package xb

interface e0_2<T> {
    suspend fun a(collector: i_2<T>): Any?
}
