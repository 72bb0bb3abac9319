// Stand-in for Compose UI's LayoutCoordinates under its R8 name (H = isAttached, r = localBoundingBoxOf).
package e2

import androidx.compose.ui.layout.LayoutCoordinates

interface u_2 : LayoutCoordinates {
    fun H(): Boolean

    fun r(sourceCoordinates: u_2, clipBounds: Boolean): Any?
}
