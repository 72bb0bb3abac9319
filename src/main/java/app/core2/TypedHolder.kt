/*
 * Wraps one mutable payload and an integer type tag, and implements many unrelated callback and
 * helper interfaces on that one object. The constructors pick the payload: a collection, a Parcel
 * decoded from Base64, a database open helper, a spring spec, a Firestore instance, digests and so
 * on. Methods that use the payload cast it to the kind they expect, so calling one on a holder
 * built for another kind fails with ClassCastException. The type tag is only read again in accept,
 * which picks between two Binder call shapes. The Parcel-backed holder keeps a read position, so
 * its read methods must be called in the order the data was written.
 */
package app.core2

import android.os.Parcel
import android.util.Base64
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections

import na.w2_2

/**
 * Holds a [payload] whose meaning depends on [type]; each member works on one kind of payload.
 */
class TypedHolder : x3.f_2, e.b_2, com.google.android.gms.common.api.internal.j_2, OnFailureListener,
    Continuation<Any?, Any?>, f5.b_2, l.q, o6.a_2, w2_2, s8.e_2 {
    /**
     * Fixed at construction. The fixed-type constructors set it to 3, 8, 10, 12, 25 or 27, and
     * accept branches on whether it is 5.
     */
    val type: Int
    var payload: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(api: com.google.android.gms.common.api.f_2?, value: com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable?, type: Int) {
        this.type = type
        payload = value
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        payload = value
    }

    constructor(density: d3.c_2?) {
        type = 10
        payload = k.t0_2(k.y0_2.a, density)
    }

    constructor(openHelper: g5.e_2) {
        type = 8
        payload = openHelper
    }

    constructor(view: View?) {
        type = 25
        val helper = q3.f_2(view)
        helper.h = view
        payload = helper
    }

    /**
     * Tag 24 gets an ArrayList sized 20, 26 a HashMap, 28 a t6.i_2 built with 23, and any other
     * tag a LinkedHashMap; that LinkedHashMap is what removeById, getOrCreateById and
     * removeByWorkSpecId cast to.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            24 -> payload = ArrayList<Any?>(20)
            26 -> payload = HashMap<Any?, Any?>()
            28 -> payload = t6.i_2(23)
            else -> payload = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(values: LongArray?) {
        type = 3
        val list: i.z_2
        if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // stored list.
            val elements = values.copyOf()
            list = i.z_2(elements.size)
            // list.b is used as the element count, so the insertion point is the end and the
            // values are appended.
            val index = list.b
            if (index < 0) {
                j.a_2.d("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val required = elements.size + index
                val content = list.a
                if (content.size < required) {
                    // Grows to the larger of the exact need and 1.5 times the old capacity; for
                    // example, a capacity of 4 that needs 10 becomes max(10, 6) = 10.
                    list.a = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = list.a
                val size = list.b
                if (index != size) {
                    grown.copyInto(grown, elements.size + index, index, size)
                }
                elements.copyInto(grown, index, 0, elements.size)
                list.b += elements.size
            }
        } else {
            list = i.z_2(16)
        }
        payload = list
    }

    constructor(encoded: String) {
        type = 27
        val parcel = Parcel.obtain()
        payload = parcel
        val bytes = Base64.decode(encoded, 0)
        // Base64 flag 0 is the default decoder. Rewinding to position 0 afterwards makes the first
        // readPackedLong or readUnitValue call start at the first byte.
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        type = 12
        payload = l.a0_2(dampingRatio, stiffness, 0.01f)
    }

    override fun a(key: String?): List<Any?> {
        val set = ((payload as t6.i_2).a as HashMap<*, *>)[key] as HashSet<*>?
        if (set != null) {
            return ArrayList<Any?>(set)
        }
        return Collections.EMPTY_LIST
    }

    override fun accept(client: Any?, source: Any?) {
        when (type) {
            5 -> {
                val request = payload as h7.m_2
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as l7.n_2
                val completionSource = source as TaskCompletionSource<*>
                val callback = g7.b_2(completionSource)
                val service = gmsClient.i() as l7.o_2
                val data = Parcel.obtain()
                // The write order (interface token, callback binder, the int 1, then the request
                // fields) is the layout the remote side reads, so it must not be reordered.
                data.writeInterfaceToken(service.b)
                l7.j_2.a
                data.writeStrongBinder(callback)
                data.writeInt(1)
                request.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    service.a.transact(1, data, reply, 0)
                    // readException rethrows an exception reported by the remote side; the finally
                    // block recycles both parcels even when transact or readException throws.
                    reply.readException()
                } finally {
                    data.recycle()
                    reply.recycle()
                }
                return
            }
            else -> {
                val request = payload as r6.h_2
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as i7.n_2
                val completionSource = source as TaskCompletionSource<*>
                val callback = i7.e_2(completionSource, 0)
                val service: i7.a_2 = gmsClient.i() as i7.b_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.c)
                i7.k_2.a
                data.writeStrongBinder(callback)
                // This branch writes the request through i7.k_2.c and sends it with code 2 through
                // service.c, with no reply parcel handled here.
                i7.k_2.c(data, request)
                service.c(data, 2)
                return
            }
        }
    }

    override fun b(path: t8.m_2?) {
        (payload as t6.i_2).c(path)
    }

    override fun c(fileName: String): f5.a_2 {
        val openHelper = payload as g5.e_2
        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            // A null database name means the helper is in-memory, so only the ":memory:" file name
            // is accepted.
            if (fileName != ":memory:") {
                val message = "This driver is configured to open an in-memory database but a file-based named '" +
                    fileName + "' was requested."
                throw IllegalArgumentException(message)
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast('/', fileName)
        ) {
            val message = "This driver is configured to open a database named '" + openHelper.databaseName +
                "' but '" + fileName + "' was requested."
            throw IllegalArgumentException(message)
        }
        return i5.a_2(openHelper.F())
    }

    override fun d(collectionGroup: String?, offset: t8.b_2?) {}

    override fun e(result: Any?) {
        val map = result as Map<String, Boolean>
        val fragmentManager = payload as f4.z_2
        val permissions = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (index in 0 until values.size) {
            // Each true result becomes 0 and each false becomes -1, in the map's key order.
            grantResults[index] = if ((values[index] as Boolean)) 0 else -1
        }
        // If the fragment manager's pending-request queue is empty, the method returns without
        // doing anything.
        val info = fragmentManager.C.pollFirst() as f4.w_2? ?: return
        val who = info.a
        fragmentManager.c.y(who)
    }

    override fun f(target: q8.d0_2?): List<Any?>? {
        return null
    }

    override fun g(bytes: ByteArray, offset: Int, length: Int) {
        val digests = payload as Array<MessageDigest>
        for (digest in digests) {
            digest.update(bytes, offset, length)
        }
    }

    override fun get(index: Int): l.z_2 {
        return payload as l.a0_2
    }

    override fun h(changes: k8.c_2?) {}

    override fun i(collectionGroup: String?): t8.b_2 {
        return t8.b_2.d
    }

    override fun j(target: q8.d0_2?): t8.b_2 {
        return t8.b_2.d
    }

    override fun k(transform: kb.e_2, continuation: cb.i_2): Any? {
        return (payload as x3.f_2).k(b4.c_2(transform, null, 0), continuation)
    }

    override fun l(): Boolean {
        return true
    }

    override fun m(buffer: ByteBuffer) {
        val position = buffer.position()
        // The digests are updated in array order, and each one sees the same bytes.
        for (digest in payload as Array<MessageDigest>) {
            (buffer as Buffer).position(position)
            digest.update(buffer)
        }
    }

    override fun n(target: q8.d0_2?): Int {
        return 1
    }

    override fun o(): xb.h_2 {
        return (payload as x3.f_2).o()
    }

    override fun onFailure(e: Exception) {
        // Only y7.h_2 failures schedule a retry; any other exception is ignored.
        if (e is y7.h_2) {
            val logger: ra.a_2 = h8.g_2.f
            logger.b("Failure to refresh token; scheduling refresh after failure")
            val refresher = (payload as h8.f_2).c as h8.g_2
            val delay = refresher.c.toInt()
            // The delay is in seconds. It doubles from 30 through 480, stays at 960 once reached,
            // and any other value resets it to 30; for example, 240 gives 480, then 960, then 960
            // again.
            refresher.c = if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                if (delay != 960) 30L else 960L
            } else {
                2L * refresher.c
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The next refresh time is stored as an absolute millisecond clock value, and the same
            // delay in milliseconds is used for postDelayed.
            refresher.b = refresher.c * 1000L + currentTimeMillis
            logger.b("Scheduling refresh for " + refresher.b)
            refresher.d.postDelayed(refresher.e, refresher.c * 1000L)
        }
    }

    override fun p(): String? {
        return null
    }

    /**
     * Folds a new change into the one already stored for the same document key, so each key keeps
     * at most one net change.
     */
    fun mergeChange(change: q8.f_2) {
        val document = change.b
        val key = document.a
        val changes = payload as HashMap<Any?, Any?>
        val oldChange = changes[key] as q8.f_2?
        if (oldChange == null) {
            changes[key] = change
            return
        }
        val oldType = oldChange.a
        val newType = change.a
        val metadata = q8.e_2.METADATA
        val added = q8.e_2.ADDED
        // A stored METADATA change is replaced by any new change except ADDED.
        if (newType != added && oldType == metadata) {
            changes[key] = change
            return
        }
        val removed = q8.e_2.REMOVED
        // A new METADATA change keeps the stored type but takes the newer document, unless the
        // stored change was REMOVED.
        if (newType == metadata && oldType != removed) {
            changes[key] = q8.f_2(oldType, document)
            return
        }
        val modified = q8.e_2.MODIFIED
        if (newType == modified && oldType == modified) {
            changes[key] = q8.f_2(modified, document)
            return
        }
        if (newType == modified && oldType == added) {
            changes[key] = q8.f_2(added, document)
            return
        }
        // ADDED followed by REMOVED cancels out, so the key is dropped entirely.
        if (newType == removed && oldType == added) {
            changes.remove(key)
            return
        }
        if (newType == removed && oldType == modified) {
            val oldDocument = oldChange.b
            // MODIFIED followed by REMOVED keeps the removal but with the older stored document.
            changes[key] = q8.f_2(removed, oldDocument)
            return
        }
        // Only REMOVED followed by ADDED reaches the end, and it becomes MODIFIED; every other
        // pair not handled above is reported and then throws.
        if (newType != added || oldType != removed) {
            h9.a0_2.k("Unsupported combination of changes %s after %s", newType, oldType)
            throw NullPointerException()
        }
        changes[key] = q8.f_2(modified, document)
    }

    fun parseValue(value: h9.f2_2): Any? {
        // Branches on the order value computed by t8.r_2.v. Type order 0 falls through to return
        // null.
        val typeOrder = t8.r_2.v(value)
        when (typeOrder) {
            0 -> {}
            2 -> return value.H()
            3, 4 -> {
                // When W() is true the value comes from O(); otherwise it comes from K().
                if (value.W()) {
                    return value.O()
                }
                return value.K()
            }
            5 -> {
                val timestamp = value.S()
                val seconds = timestamp.x()
                val nanos = timestamp.w()
                return y7.n_2(nanos, seconds)
            }
            6 -> {
                val behavior = a4.i_2.b(n.k_2.a)
                // The behavior setting chooses how this value resolves: 1 builds a timestamp
                // through m6.a_2.A, and 2 recurses into the previous value if one exists. Any
                // other setting, or no previous value, returns null.
                if (behavior != 1) {
                    if (behavior == 2) {
                        val previousValue = m6.a_2.E(value)
                        if (previousValue != null) {
                            return parseValue(previousValue)
                        }
                    }
                } else {
                    val timestamp = m6.a_2.A(value)
                    val seconds = timestamp.x()
                    val nanos = timestamp.w()
                    return y7.n_2(nanos, seconds)
                }
            }
            7 -> return value.R()
            8 -> {
                val bytes = value.I()
                m6.b_2.k(bytes, "Provided ByteString must not be null.")
                return o8.a_2(bytes)
            }
            10 -> {
                val firestore = payload as FirebaseFirestore
                val resourcePath: t8.e_2 = t8.m_2.p(value.Q())
                // The resource name must have more than three segments, with "projects" at index 0
                // and "databases" at index 2; the project and database ids are at indexes 1 and 3.
                h9.a0_2.s(
                    resourcePath.a.size > 3 && resourcePath.l(0) == "projects" && resourcePath.l(2) == "databases",
                    "Tried to parse an invalid resource name: %s", resourcePath
                )
                val projectId = resourcePath.l(1)
                val databaseId = resourcePath.l(3)
                val databaseIdentity = t8.f_2(projectId, databaseId)
                val documentKey = t8.h_2.c(value.Q())
                val currentDatabase = firestore.c
                // A reference to a different database is only logged, and is still returned as a
                // reference bound to this Firestore instance.
                if (databaseIdentity != currentDatabase) {
                    k6.a_2.m(
                        2, "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        documentKey.a, projectId, databaseId, currentDatabase.a, currentDatabase.b
                    )
                }
                return o8.h_2(documentKey, firestore)
            }
            13 -> {
                val latitude = value.N().w()
                val longitude = value.N().x()
                return o8.v_2(latitude, longitude)
            }
            15 -> {
                val array = value.G()
                val count = array.y()
                val list = ArrayList<Any?>(count)
                for (element in array.a() as List<h9.f2_2>) {
                    // Each element is parsed recursively, so nested arrays and maps come back as
                    // nested lists and hash maps.
                    list.add(parseValue(element))
                }
                return list
            }
            16 -> {
                // Reads the "value" field of the map as an array and converts each element with
                // K() into a double array.
                val elements = ((value.P().w() as Map<*, *>)["value"] as h9.f2_2).G().a() as List<*>
                val doubles = DoubleArray(elements.size)
                for (index in 0 until elements.size) {
                    doubles[index] = (elements[index] as h9.f2_2).K()
                }
                return o8.j0_2(doubles)
            }
            17 -> {
                val fields = value.P().w() as Map<*, *>
                val result = HashMap<String, Any?>()
                for (entry in fields.entries) {
                    result[entry.key as String] = parseValue(entry.value as h9.f2_2)
                }
                return result
            }
            else -> {
                // Reports the unknown type through h9.a0_2.k and then throws, so no value is
                // returned.
                h9.a0_2.k("Unknown value type: " + a1.c_2.B(value.T()))
                throw NullPointerException()
            }
        }
        return null
    }

    fun ensureInitialized() {
        (payload as t0.t_2).javaClass
    }

    override fun start() {}

    // Values whose low six bits are 16 or more get those bits raised by one.
    fun readPackedLong(): Long {
        o1.p_2.i
        val value = (payload as Parcel).readLong()
        val lowBits = 0x3fL and value
        if (lowBits < 16L) {
            return value
        }
        // For example, 80 has low bits 16, so the result is 64 or 17, which is 81; 79 has low bits
        // 15 and is returned unchanged.
        return (value and 0x3fL.inv()) or (lowBits + 1L)
    }

    override fun then(task: Task<Any?>): Any? {
        val verifier = payload as h9.a0_2
        // On failure the verifier is given the literal "NO_RECAPTCHA"; on success it gets the
        // task's string result.
        if (!task.isSuccessful) {
            val exception = task.exception
            v6.t_2.f(exception)
            exception!!.message
            return verifier.K("NO_RECAPTCHA")
        }
        return verifier.K(task.result as String?)
    }

    fun readUnitValue(): Long {
        val parcel = payload as Parcel
        // Reads one byte that picks the unit: 1 and 2 choose two different nonzero bit patterns
        // and any other byte gives 0.
        val unitType = parcel.readByte()
        val unitBits: Long
        if (unitType.toInt() == 1) {
            unitBits = 4294967296L
        } else if (unitType.toInt() == 2) {
            unitBits = 8589934592L
        } else {
            unitBits = 0L
        }
        // A zero unit returns the constant d3.o_2.c without reading a float; otherwise a float
        // follows and is combined with the unit bits.
        if (d3.p_2.a(unitBits, 0L)) {
            return d3.o_2.c
        }
        return w5.f_2.w(parcel.readFloat(), unitBits)
    }

    fun removeByWorkSpecId(workSpecId: String): List<Any?> {
        val tokens = payload as LinkedHashMap<Any?, Any?>
        val matching = LinkedHashMap<Any?, Any?>()
        // Matches are collected first and removed in a second loop, because removing during
        // iteration over the map would throw ConcurrentModificationException.
        for (entry in tokens.entries) {
            if ((entry.key as w5.j_2).a == workSpecId) {
                matching[entry.key] = entry.value
            }
        }
        for (id in matching.keys) {
            tokens.remove(id as w5.j_2)
        }
        // Returns the removed values in their insertion order; if nothing matches, the list is
        // empty and the map is unchanged.
        return matching.values.toList()
    }

    fun removeById(id: w5.j_2): o5.j_2? {
        return (payload as LinkedHashMap<Any?, Any?>).remove(id) as o5.j_2?
    }

    fun getOrCreateById(id: w5.j_2): o5.j_2 {
        val tokens = payload as LinkedHashMap<Any?, Any?>
        var token = tokens[id]
        if (token == null) {
            // A missing id creates and stores a new o5.j_2, so repeated calls with the same id
            // return the same object.
            token = o5.j_2(id)
            tokens[id] = token
        }
        return token as o5.j_2
    }

    fun setLayoutEnabled(enabled: Boolean) {
        val owner = payload as na.p2_2
        owner.c0.l(enabled, owner.H)
    }

    fun sendRequest(headers: la.x0_2?, body: ByteArray?) {
        va.b_2.c()
        try {
            // The path is a slash followed by the string in j.d. When a body is present, q is set
            // and the body is appended as an encoded query string.
            var path = "/" + ((payload as oa.j_2).j.d as String?)
            if (body != null) {
                (payload as oa.j_2).q = true
                path = path + "?" + u7.e_2.c.c(body)
            }
            // The headers and path are handed to oa.i_2.j while holding the lock on n.w.
            synchronized((payload as oa.j_2).n.w) {
                oa.i_2.j((payload as oa.j_2).n, headers, path)
            }
        } catch (failure: Throwable) {
            // On failure, the closing va.b_2 call still runs, any error it throws is attached as
            // suppressed, and the original failure is rethrown.
            try {
                va.b_2.a.javaClass
            } catch (suppressed: Throwable) {
                failure.addSuppressed(suppressed)
            }
            throw failure
        }
        va.b_2.a.javaClass
    }
}
