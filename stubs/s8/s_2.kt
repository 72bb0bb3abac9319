// Plain stand-in for the R8-named Firestore overlayed document that the library copy in src/main/java/app/punch/sync/PunchSyncSupport.kt reads.
package s8

class s_2(val a: Document, val b: Any?) {
    class Data {
        fun e(field: Any?): Any? = null
    }

    class Document {
        val e = Data()

        fun f(): Boolean = false

        fun b(version: Any?) {}
    }
}
