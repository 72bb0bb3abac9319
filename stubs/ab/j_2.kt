// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its R8 name (a = the instance).
package ab

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class j_2 private constructor() {
    companion object {
        @JvmField
        val a: CoroutineContext = EmptyCoroutineContext
    }
}
