/*
 * Adapts Firestore listener events for three callers chosen by kind. Kinds 0 and 1 turn an
 * internal view update into a document or query result and pass it, or the error, to the wrapped
 * listener held in argument. Any other kind parses employee documents with the repository held in
 * owner and hands the list to updateEmployeesFromSnapshot on the IO dispatcher. owner and argument
 * must have the types that each branch casts them to.
 */
package firestore

import app.data.firebase.DeviceSyncRepository
import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity
import app.data.firebase.updateEmployeesFromSnapshot
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import core.ViewUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.StoredDocument

// Listener shared by several call sites; kind selects which one it serves.
class ListenerAdapter(val kind: Int, val owner: Any?, val argument: Any?) : EventListener<Any> {
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val documentHandle = owner as DocumentHandle
                @Suppress("UNCHECKED_CAST") val listener = argument as EventListener<Any>
                val viewUpdate = value as ViewUpdate?
                val firebaseFirestore = documentHandle.firestore
                val key = documentHandle.key
                // An error is forwarded with a null value, and nothing else is read from the
                // update.
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    // An event that carries neither a value nor an error throws
                    // IllegalStateException here instead of reaching the listener.
                    Preconditions.checkState(viewUpdate != null, "Got event without value or error set")
                    val snapshot = viewUpdate!!
                    val documents = snapshot.documents
                    val fromCache = snapshot.fromCache
                    // A document query may yield at most one entry; two or more throw
                    // IllegalStateException.
                    Preconditions.checkState(documents.entries.size() <= 1, "Too many documents returned on a document query")
                    val document = snapshot.documents.entries.get(key) as StoredDocument?
                    val result: DocumentResult
                    // When the document is absent, the result is still built from the handle's key
                    // with a null document and isMutated false, so the listener is called either
                    // way.
                    if (document != null) {
                        val mutatedKeys = snapshot.mutatedKeys
                        val documentKey = document.key
                        // isMutated is true only when this document's key appears among the
                        // update's mutated keys.
                        val isMutated = mutatedKeys.keys.contains(documentKey)
                        result = DocumentResult(firebaseFirestore, document.key, document, fromCache, isMutated)
                    } else {
                        result = DocumentResult(firebaseFirestore, key, null, fromCache, false)
                    }
                    listener.onEvent(result, null)
                }
            }
            1 -> {
                val queryHandle = owner as QueryHandle
                @Suppress("UNCHECKED_CAST") val listener = argument as EventListener<Any>
                val viewUpdate = value as ViewUpdate?
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    Preconditions.checkState(viewUpdate != null, "Got event without value or error set")
                    listener.onEvent(QueryResult(queryHandle, viewUpdate!!, queryHandle.firestore), null)
                }
            }
            else -> {
                val repository = owner as DeviceSyncRepository
                val enrollment = argument as DeviceEnrollmentLocalEntity
                val queryResult = value as QuerySnapshot?
                if (error != null) {
                    repository.handlePermissionDenied(error)
                }
                if (error == null && queryResult != null) {
                    val documents = queryResult.documents
                    val employees = ArrayList<EmployeeLocalEntity>()
                    // Parsing happens on the thread that delivered the event.
                    for (document in documents) {
                        val employee = repository.parseEmployee(enrollment.companyId, document as DocumentSnapshot)
                        // Documents that parseEmployee maps to null are left out of the stored list.
                        if (employee != null) {
                            employees.add(employee)
                        }
                    }
                    // Only the store update moves to Dispatchers.IO, in a new scope created for
                    // each event.
                    CoroutineScope(Dispatchers.IO).launch {
                        updateEmployeesFromSnapshot(repository, enrollment, employees, queryResult)
                    }
                }
            }
        }
    }
}
