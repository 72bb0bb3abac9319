// Stand-in for Compose text's OffsetMapping.
package input

interface OffsetMapping : androidx.compose.ui.text.input.OffsetMapping
