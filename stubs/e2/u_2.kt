// Stand-in for Compose UI's LayoutCoordinates under its R8 name.
package e2

import androidx.compose.ui.layout.LayoutCoordinates

interface u_2 : LayoutCoordinates
