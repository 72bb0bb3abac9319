// Stand-in for Compose UI's Alignment.Horizontal.
package alignment

import androidx.compose.ui.Alignment

interface HorizontalAlignment : Alignment.Horizontal
