// Stand-in for foundation's MutableInteractionSource under its R8 name.
package r

import androidx.compose.foundation.interaction.MutableInteractionSource

interface i_2 : MutableInteractionSource {
    fun b(interaction: Any?) {}

    // a/c = the content and size of a vector, as CaseLambda's kind 2 reads l.f0_2.a.
    val a: Array<Any?>
        get() = throw UnsupportedOperationException()

    val c: Int
        get() = throw UnsupportedOperationException()
}
