// Stand-in for Compose UI's LayoutCoordinates under its R8 name (H = isAttached, r = localBoundingBoxOf, P = localPositionOf).
package e2

import androidx.compose.ui.layout.LayoutCoordinates

interface u_2 : LayoutCoordinates {
    fun H(): Boolean

    fun r(sourceCoordinates: u_2, clipBounds: Boolean): n1.c_2?

    fun P(sourceCoordinates: u_2, relativeToSource: Long): Long
}
