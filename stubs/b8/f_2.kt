// Plain stand-in for the R8-named App Check registrar result that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt builds.
package b8

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class f_2(
    val provider: Any?,
    val executor: Executor,
    val executor1: Executor,
    val executor2: Executor,
    val service: ScheduledExecutorService,
    val app: y7.f_2,
)
