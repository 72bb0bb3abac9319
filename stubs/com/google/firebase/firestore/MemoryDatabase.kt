// Stand-in replacement of the Firebase SDK for this project: the in-memory database behind every FirebaseFirestore, filled from the data file.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

/** A buffered write, applied to a copy of all documents at commit time. */
internal typealias Write = (MutableMap<String, Map<String, Any?>>, Timestamp) -> Unit

/**
 * Documents are kept by their full path ("empresas/e1/centros/c1"). Every FirebaseFirestore
 * instance shares them, as every app of a project talks to the same database. The data file named
 * by the system property firebase.seed (else stubs/firebase-seed.json when it exists) is loaded on
 * first use; the system property firebase.offline=true makes server calls fail as without network.
 */
internal object MemoryDatabase {
    val lock = Any()
    private var documents: Map<String, Map<String, Any?>> = emptyMap()
    private var users: List<Map<String, String>> = emptyList()
    private val watchers = ArrayList<() -> Unit>()

    init {
        val seed = System.getProperty("firebase.seed")?.let(::File)
            ?: File("stubs/firebase-seed.json").takeIf { it.exists() }
        if (seed != null) {
            val json = JSONObject(seed.readText())
            val accounts = json.optJSONArray("auth") ?: JSONArray()
            users = (0 until accounts.length()).map { i ->
                val account = accounts.getJSONObject(i)
                account.keys().asSequence().associateWith { account.get(it).toString() }
            }
            val now = Timestamp.now()
            val stored = json.optJSONObject("documents") ?: JSONObject()
            @Suppress("UNCHECKED_CAST")
            documents = stored.keys().asSequence().associateWith { path -> normalize(fromJson(stored.get(path)), now) as Map<String, Any?> }
        }
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        else -> value
    }

    fun accounts(): List<Map<String, String>> = users

    fun offline(): Boolean = System.getProperty("firebase.offline") == "true"

    /** Runs a server call: a failure, or no network, gives a failed task instead of a throw. */
    fun <T> task(block: () -> T): Task<T> = try {
        if (offline()) throw FirebaseFirestoreException("Failed to get document because the client is offline.", FirebaseFirestoreException.Code.UNAVAILABLE)
        Tasks.forResult(block())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    @Suppress("UNCHECKED_CAST")
    fun done(block: () -> Unit): Task<Void> = task<Void?> { block(); null } as Task<Void>

    fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** The documents directly inside a collection, not those of its subcollections. */
    fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(lock) {
        documents.filterKeys { it.startsWith("$collectionPath/") && it.indexOf('/', collectionPath.length + 1) < 0 }.toList()
    }

    /** Applies all writes or none, then tells the listeners. */
    fun commit(writes: List<Write>) = synchronized(lock) {
        val next = HashMap(documents)
        val now = Timestamp.now()
        writes.forEach { it(next, now) }
        documents = next
        watchers.toList().forEach { it() }
    }

    fun setWrite(path: String, data: Map<String, Any?>, merge: Boolean): Write {
        require(merge || FieldValue.delete() !in data.values) { "FieldValue.delete() can only be used with update() and set() with SetOptions.merge()" }
        return { docs, now ->
            val fields = LinkedHashMap<String, Any?>(if (merge) docs[path] ?: emptyMap() else emptyMap())
            for ((key, value) in data) {
                if (value === FieldValue.delete()) fields.remove(key) else fields[key] = normalize(value, now)
            }
            docs[path] = fields
        }
    }

    fun updateWrite(path: String, data: Map<String, Any?>): Write = { docs, now ->
        if (docs[path] == null) throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        setWrite(path, data, true)(docs, now)
    }

    fun deleteWrite(path: String): Write = { docs, _ -> docs.remove(path) }

    /** Values are stored as Firestore keeps them: whole numbers as Long, dates as Timestamp. */
    fun normalize(value: Any?, now: Timestamp): Any? = when (value) {
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Date -> Timestamp(value)
        is FieldValue -> now
        is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value, now) }
        is Collection<*> -> value.map { normalize(it, now) }
        is Array<*> -> value.map { normalize(it, now) }
        else -> value
    }

    /** Order of two values of the same kind; null when they cannot be compared. */
    fun compare(a: Any?, b: Any?): Int? = when {
        a is Long && b is Long -> a.compareTo(b)
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        a is Timestamp && b is Timestamp -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        else -> null
    }

    /**
     * The watcher runs now and after every commit, under the lock; it gets a check telling whether
     * its registration is still in place.
     */
    fun watch(watcher: (() -> Boolean) -> Unit): ListenerRegistration = synchronized(lock) {
        lateinit var entry: () -> Unit
        val active = { synchronized(lock) { watchers.any { it === entry } } }
        entry = { watcher(active) }
        watchers.add(entry)
        entry()
        ListenerRegistration { synchronized(lock) { watchers.removeAll { it === entry } } }
    }

    /** Snapshot events reach the listeners on the main thread, as the SDK delivers them. */
    fun deliver(event: () -> Unit) {
        Handler(Looper.getMainLooper()).post(event)
    }
}
