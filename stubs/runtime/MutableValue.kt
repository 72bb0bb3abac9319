// Stand-in for Compose runtime's MutableState under an invented name (erased, as the library copies use it).
package runtime

import androidx.compose.runtime.MutableState

interface MutableValue : MutableState<Any?>
