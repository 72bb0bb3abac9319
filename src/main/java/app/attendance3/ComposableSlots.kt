/*
 * Defines shared composable slot lambdas, so screens pass these fixed values as button or logo
 * content instead of building new lambdas. The button slots take RowScope because Material3
 * buttons lay out their content in a Row, and most show only a Spanish label. The logo slot reads
 * the available width from BoxWithConstraintsScope and switches both dimensions at 600dp. For
 * example, 700dp of width gives a 310×94dp logo, and 400dp gives 240×72dp.
 */
package app.attendance3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val downloadButtonContent: @Composable RowScope.() -> Unit = {
    Text("Descargar")
}

internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Text("Compartir")
}

internal val saveNameButtonContent: @Composable RowScope.() -> Unit = {
    Text("Guardar nombre")
}

internal val syncNowButtonContent: @Composable RowScope.() -> Unit = {
    Text("Sincronizar ahora")
}

/**
 * The icon has no content description, so accessibility services announce only the text label,
 * with an 8dp gap between icon and text.
 */
internal val openPrivacyPolicyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Abrir política de privacidad")
}

internal val deactivateButtonContent: @Composable RowScope.() -> Unit = {
    Text("Desactivar")
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cancelar")
}

internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cerrar")
}

internal val privacyPolicyButtonContent: @Composable RowScope.() -> Unit = {
    Text("Política de privacidad")
}

internal val dismissButtonContent: @Composable RowScope.() -> Unit = {
    Text("Cerrar")
}

// Larger logo on screens at least 600dp wide.
internal val responsiveLogoContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    AppLogo(
        Modifier
            .width(if (maxWidth >= 600.dp) 310.dp else 240.dp)
            .height(if (maxWidth >= 600.dp) 94.dp else 72.dp),
    )
}
