// Stand-in for Compose runtime State under its R8 name (erased, as the decompiled copies use it raw).
package t0

import androidx.compose.runtime.State

interface r2_2 : State<Any?>
