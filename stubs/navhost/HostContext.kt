// Plain stand-in for the navigation host's context, as the library copy in src/main/java/firestore/Helpers.kt passes it on.
package navhost

class HostContext
