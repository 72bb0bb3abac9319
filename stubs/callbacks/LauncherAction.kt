// Stand-in for the merged callback's case 15 (the automatic clock-in/out switch): off stores false; on stores true when exact alarms are allowed, else opens the system page that grants them.
package callbacks

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.attendance3.TerminalViewModel2

class LauncherAction(
    private val viewModel: TerminalViewModel2,
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        if (!(checked as Boolean)) {
            viewModel.setAutoClock(false)
        } else if (context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()) {
            viewModel.setAutoClock(true)
        } else {
            launcher.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.packageName)))
        }
    }
}
