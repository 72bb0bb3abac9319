// Stand-in for the missing admin screen state that SyncCoroutine case 15 rebuilds (config, session, profile, permissions).
package app.attendance3

class AdminScreenState(val config: Any?, val session: Any?, val profile: Any?, val permissions: Any?)
