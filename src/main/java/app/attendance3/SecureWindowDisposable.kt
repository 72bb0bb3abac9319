package app.attendance3

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/** Clears FLAG_SECURE again when the admin pages leave the screen. */
class SecureWindowDisposable(val secure: Boolean, val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        if (secure) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
