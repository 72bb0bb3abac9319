// Stand-in for material3's ExposedDropdownMenu taking the copies' ComposableLambda content, as DropdownContent kind 0 calls it.
package app.attendance3

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun ExposedDropdownMenuBoxScope.ExposedDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: ComposableLambda): Unit =
    throw UnsupportedOperationException()
