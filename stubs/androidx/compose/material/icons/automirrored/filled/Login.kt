// Stand-in for material-icons-extended's Icons.AutoMirrored.Filled.Login (that artifact is not a dependency).
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.AutoMirrored.Filled.Login: ImageVector by lazy {
    ImageVector.Builder("AutoMirrored.Filled.Login", 24.dp, 24.dp, 24f, 24f, autoMirror = true).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(11f, 7f); lineTo(9.6f, 8.4f); lineToRelative(2.6f, 2.6f); horizontalLineTo(2f); verticalLineToRelative(2f)
            horizontalLineToRelative(10.2f); lineToRelative(-2.6f, 2.6f); lineTo(11f, 17f); lineToRelative(5f, -5f); lineTo(11f, 7f); close()
            moveTo(20f, 19f); horizontalLineToRelative(-8f); verticalLineToRelative(2f); horizontalLineToRelative(8f)
            curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); verticalLineTo(5f); curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            horizontalLineToRelative(-8f); verticalLineToRelative(2f); horizontalLineToRelative(8f); verticalLineTo(19f); close()
        }
    }.build()
}
