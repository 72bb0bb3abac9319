// Plain stand-in for the R8-named Firebase component factory interface that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt implements.
package i8

import com.google.android.gms.internal.firebase_auth_api.i_2

interface e_2 {
    fun g(container: i_2): Any
}
