// Stand-in replacement of the Firebase SDK for this project: markers for a server timestamp or a field deletion.
package com.google.firebase.firestore

class FieldValue private constructor() {
    companion object {
        private val SERVER_TIMESTAMP = FieldValue()
        private val DELETE = FieldValue()

        /** Becomes the commit time when written. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP

        /** Removes the field in update() and in set() with SetOptions.merge(). */
        @JvmStatic
        fun delete(): FieldValue = DELETE
    }
}
