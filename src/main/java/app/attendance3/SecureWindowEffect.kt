/*
 * Serves as a DisposableEffect body: when secure, it sets FLAG_SECURE on the activity window to
 * block screenshots, then returns a SecureWindowDisposable carrying the same flag and activity.
 */
package app.attendance3

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class SecureWindowEffect(
    val secure: Boolean,
    val activity: Activity?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (secure) activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return SecureWindowDisposable(secure = secure, activity = activity)
    }
}
