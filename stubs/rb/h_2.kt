// Stand-in for kotlin.sequences helpers (generateSequence-like) under an R8 name.
package rb

object h_2 {
    fun R(seed: Any?, next: Any?): Sequence<Any?> = emptySequence()
}
