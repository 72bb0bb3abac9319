// Stand-in for material3's Typography, with the two styles the settings page reads.
package material

import androidx.compose.ui.text.TextStyle

class TypeStyles(val sectionStyle: TextStyle = TextStyle.Default, val labelStyle: TextStyle = TextStyle.Default)
