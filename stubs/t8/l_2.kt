// Plain stand-in for the R8-named Firestore object-value builder that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt uses.
package t8

class l_2 {
    class Fields {
        fun P(): Any? = null
    }

    fun f(value: Any?, field: Any?) {}

    fun b(): Fields = Fields()

    companion object {
        fun c(fields: Any?): Any? = null
    }
}
