// Stand-in for kotlin.coroutines.CoroutineContext under its R8 name.
package ab

import kotlin.coroutines.CoroutineContext

interface i_2 : CoroutineContext
