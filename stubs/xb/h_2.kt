// Stand-in for kotlinx.coroutines.flow.Flow under a second R8 name (a = collect).
package xb

interface h_2 {
    suspend fun a(collector: i_2<Any?>)
}
