// Stand-in for kotlin.coroutines.Continuation under its R8 name (erased to Continuation<Any?>, as the library copies pass it).
package ab

import kotlin.coroutines.Continuation

interface d_2<T> : Continuation<Any?>
