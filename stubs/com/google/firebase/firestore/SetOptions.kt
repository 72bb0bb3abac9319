// Stand-in replacement of the Firebase SDK for this project: set() options.
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        /** Only the given fields are written; the others stay. */
        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
