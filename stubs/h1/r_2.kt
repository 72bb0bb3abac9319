// Stand-in for Compose UI's Modifier under its R8 name.
package h1

import androidx.compose.ui.Modifier

interface r_2 : Modifier
