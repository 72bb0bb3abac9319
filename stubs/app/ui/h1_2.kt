// Adapter for material3's ColorScheme under its R8 name: the colours the Java copies read, packed as Java can hold them.
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object h1_2 {
    /** The surface colour read as a field of a colour scheme, as a library copy reads it. */
    val p: Long
        get() = throw UnsupportedOperationException()

    /** The error colour. */
    @JvmStatic
    @Composable
    fun w(): Long = MaterialTheme.colorScheme.error.value.toLong()

    /** The surface colour. */
    @JvmStatic
    @Composable
    fun p(): Long = MaterialTheme.colorScheme.surface.value.toLong()
}
