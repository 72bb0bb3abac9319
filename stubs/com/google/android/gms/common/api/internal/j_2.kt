// Stand-in for play-services' RemoteCall under its R8 name (accept).
package com.google.android.gms.common.api.internal

interface j_2 {
    fun accept(client: Any?, source: Any?)
}
