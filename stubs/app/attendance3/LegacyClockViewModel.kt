// Stand-in for the clock view model under the name SyncCoroutine's last case uses (statusMessage = the message cleared after 5 s).
package app.attendance3

import kotlinx.coroutines.flow.MutableStateFlow

class LegacyClockViewModel {
    lateinit var statusMessage: MutableStateFlow<String?>
}
