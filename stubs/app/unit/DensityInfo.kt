// Stand-in for Compose ui-unit Density under an invented name.
package app.unit

interface DensityInfo : androidx.compose.ui.unit.Density
