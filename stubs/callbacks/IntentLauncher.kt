// Activity-result launcher under the invented name ActionLambda k15 uses: the real ActivityResultLauncher.
package callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias IntentLauncher = ActivityResultLauncher<Intent>
