// Stand-in for Firebase's DataStore-backed heartbeat storage under its R8 name (a = edit).
package l8

import android.content.Context

class a_2(val context: Context, val name: String) {
    fun a(action: Any?): Any? = throw UnsupportedOperationException()
}
