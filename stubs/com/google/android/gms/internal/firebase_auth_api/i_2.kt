// Plain stand-in for the R8-named Firebase component container that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads.
package com.google.android.gms.internal.firebase_auth_api

import i8.s_2

class i_2 {
    fun a(type: Class<*>): Any? = null

    fun d(type: Class<*>): Any? = null

    fun c(key: s_2): Any? = null
}
