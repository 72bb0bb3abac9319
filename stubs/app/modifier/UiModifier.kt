// Stand-in for Compose UI's Modifier under an invented name.
package app.modifier

import androidx.compose.ui.Modifier

interface UiModifier : Modifier
