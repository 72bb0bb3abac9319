// Stand-in for kotlinx.coroutines.CoroutineScope under its R8 name (g = coroutineContext).
package ub

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface b0_2 : CoroutineScope {
    fun g(): CoroutineContext
}
