// Stand-in replacement of the Firebase SDK for this project: the entry point to the in-memory database.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    fun batch(): WriteBatch = WriteBatch()

    /**
     * The function runs while no other write can happen, and its writes are applied together at
     * the end. An exception thrown by the function fails the task with that exception.
     */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> = MemoryDatabase.task {
        synchronized(MemoryDatabase.lock) {
            val transaction = Transaction()
            val result = updateFunction.apply(transaction)
            MemoryDatabase.commit(transaction.writes)
            result
        }
    }

    /** Only the library copy app.session.WriteBatch names these SDK internals (i = the client, e = validateReference). */
    @JvmField
    val i: w5.m_2? = null

    fun e(document: o8.h_2): Unit = throw UnsupportedOperationException()

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = getInstance(FirebaseApp.getInstance())

        /** Every app reads and writes the same documents; the data file is loaded on first use. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore = synchronized(instances) {
            MemoryDatabase.accounts()
            instances.getOrPut(app.name) { FirebaseFirestore() }
        }
    }
}
