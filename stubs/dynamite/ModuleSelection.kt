// Plain stand-in for DynamiteModule's VersionPolicy.SelectionResult, as the library copy in src/main/java/firestore/Helpers.kt fills it.
package dynamite

class ModuleSelection {
    var localVersion = 0
    var remoteVersion = 0
    var selection = 0
}
