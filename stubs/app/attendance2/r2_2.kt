// Stand-in for Compose runtime's State under an invented name (the same class as t0.r2_2).
package app.attendance2

import androidx.compose.runtime.State

interface r2_2 : State<Any?>
