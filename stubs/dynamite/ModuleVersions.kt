// Plain stand-in for DynamiteModule's VersionPolicy.IVersions, as the library copy in src/main/java/firestore/Helpers.kt reads it.
package dynamite

import android.content.Context

interface ModuleVersions {
    fun getLocalVersion(context: Context): Int

    fun getRemoteVersion(context: Context, forceStaging: Boolean): Int
}
