// Stand-in for Compose runtime MutableState under its R8 name (erased, as the library copies use it raw).
package t0

import androidx.compose.runtime.MutableState

interface u0_2 : MutableState<Any?>, r2_2
