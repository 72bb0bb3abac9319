/*
 * Holds one untyped value and lets many unrelated interface and helper methods act on it. Each
 * method casts value to the one type it needs, so the constructor or caller must supply the
 * matching object, or the cast throws ClassCastException. The jobs it serves include a
 * process-wide sign-in store singleton and turning maps, lists and sentinels into FieldValue
 * protos while collecting a field mask and transforms. Others are batched SQL updates of document
 * types, a migration registry keyed by start and end version, resuming or cancelling queued
 * waiters, and pivot-based draw transforms. Animation methods forward to a SpecDelegate.
 */
package app.signin

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.view.autofill.AutofillManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.room.migration.Migration
import anim.AnimationSpecs
import anim.AnimationVector
import anim.FloatSpec
import anim.FloatSpecEntry
import anim.VectorizedSpec
import app.query.Expression
import appcheck.TokenResult
import await.Waiter
import callbacks.PrefetchDone
import collection.WaiterList
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.internal.RecaptchaActivity
import config.ConfigListener
import config.ConfigSource
import core.UpdateData
import coroutine.Resumable
import draw.DrawErrors
import draw.MatrixStack
import events.Event
import events.EventSource
import firestore.DeleteSentinel
import firestore.DocumentRef
import firestore.FieldSentinel
import firestore.Helpers
import firestore.PublicFieldPath
import firestore.ServerTimestampSentinel
import guard.Failures
import host.ClientSession
import host.PendingRequest
import host.ScreenHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import layout.PackedConstraints
import list.ItemProvider
import list.ListState
import local.Database
import local.DocumentKey
import local.TypeUpdate
import mapper.ClassMapper
import mapper.MapperOptions
import mapper.MapperUtil
import model.DatabaseId
import model.FieldPath
import model.ObjectValue
import model.ResourcePath
import model.Values
import mutation.ChangeField
import mutation.FieldMask
import mutation.ServerTimestampOp
import org.json.JSONException
import parse.ParseContext
import proto.ArrayValue
import proto.FieldValue
import proto.MapValue
import proto.Preconditions
import remote.ParcelHelper
import remote.RemoteClient
import remote.ServiceProxy
import remote.TaskCallback
import request.ServiceRequest
import snapshot.Snapshots
import support.DrawContext
import support.SpecDelegate
import support.TaggedPair
import text.Strings
import userdata.ParseAccumulator
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ValueHelper : ActivityResultCallback<Any?>, EventSource, Continuation<Any?, Any?>, RemoteCall<Any?, Any?>, AnimationSpecs,
    VectorizedSpec {

    /**
     * The single backing object shared by every method. Its type is fixed by whichever constructor
     * or assignment set it, and each method assumes one particular type.
     */
    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Stores only the source; the listener argument is not kept.
     */
    constructor(source: ConfigSource, listener: ConfigListener) {
        this.value = source
    }

    constructor(kind: Int) {
        // The kind picks the backing object for this helper. Any unlisted kind leaves value null.
        value = when (kind) {
            15 -> MutableStateFlow(false)
            17 -> MatrixStack()
            18 -> Handler.createAsync(Looper.getMainLooper())
            21 -> WaiterList(arrayOfNulls<Waiter>(16))
            23 -> HashMap<Any?, Any?>()
            24 -> ConcurrentHashMap<Any?, Any?>()
            26 -> Helpers(16)
            28 -> LinkedHashMap<Any?, Any?>()
            29 -> AtomicInteger(0)
            else -> null
        }
    }

    /**
     * Leaves value null; getInstance fills it with the sign-in store afterwards.
     */
    constructor()

    companion object {
        // Process-wide singleton, created lazily by getInstance and never reset in this class.
        @JvmField
        var instance: ValueHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ValueHelper {
            // The application context is used so the singleton does not hold on to a short-lived
            // Activity context.
            val applicationContext = context.applicationContext
            var helper: ValueHelper?
            synchronized(ValueHelper::class.java) {
                helper = instance
                if (helper == null) {
                    val created = ValueHelper()
                    val store = SignInStore.getInstance(applicationContext)
                    created.value = store
                    store.load()
                    val accountId = store.read("defaultGoogleSignInAccount")
                    // TextUtils.isEmpty covers both null and an empty string, so no options lookup
                    // happens without an account id.
                    if (!TextUtils.isEmpty(accountId)) {
                        // The options key is built by SignInStore.key from the fixed prefix and
                        // the account id.
                        val options = store.read(SignInStore.key("googleSignInOptions", accountId))
                        if (options != null) {
                            try {
                                GoogleSignInOptions.zab(options)
                            } catch (e: JSONException) {
                                // Malformed stored options are ignored.
                            }
                        }
                    }
                    // The instance is published only after loading finishes, so an exception
                    // thrown earlier leaves instance null and the next call tries again.
                    instance = created
                    helper = created
                }
            }
            // helper is non-null here, holding either the existing instance or the one just
            // created.
            return helper!!
        }
    }

    /**
     * Requires value to be the SignInStore set by getInstance. The store's lock is held so the
     * wipe does not interleave with other code that takes the same lock. apply() then writes the
     * cleared preferences asynchronously.
     */
    @Synchronized
    fun clear() {
        val store = value as SignInStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun isInfinite(): Boolean {
        // Only checks that value is a SpecDelegate; the spec always reports itself as finite.
        value as SpecDelegate
        return false
    }

    /**
     * Sends the ServiceRequest held in value to a remote service as a raw Binder transaction. The
     * parcel carries the interface token, then a TaskCallback wrapping source so the reply can
     * complete it, then the request itself. The receiving side reads the fields in that same
     * order, and transaction code 3 selects the remote method.
     */
    override fun accept(client: Any, source: Any) {
        val request = value as ServiceRequest
        val remoteClient = client as RemoteClient
        val callback = TaskCallback(source, 2)
        val service = remoteClient.i() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        ParcelHelper.marker
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        service.transact(parcel, 3)
    }

    override fun durationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        // Forwards to the wrapped SpecDelegate; endVelocity, valueAt and velocityAt forward the
        // same way.
        return (value as SpecDelegate).durationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * value must be the HashMap made for kind 23. For path rooms/r1/messages, which has three
     * segments, the key is messages and the parent rooms/r1 is added to that key's set. An even
     * segment count is a document path and fails the state check.
     */
    fun addCollectionParent(path: ResourcePath): Boolean {
        val entries = value as HashMap<Any?, Any?>
        Preconditions.checkState(path.segments.size % 2 == 1, "Expected a collection path.")
        val key = path.segments.last()
        val parent = path.parent() as ResourcePath
        var parents = entries[key] as HashSet<Any?>?
        if (parents == null) {
            parents = HashSet()
            entries[key] = parents
        }
        // True only when this parent was not yet recorded under the path's collection id.
        return parents.add(parent)
    }

    override fun endVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (value as SpecDelegate).endVelocity(initialValue, targetValue, initialVelocity)
    }

    /**
     * value must be a ClientSession. Results are matched to requests first in, first out: the
     * oldest pending request is removed, and its who string locates the screen that receives
     * requestCode, resultCode and data. If the queue is empty or no screen matches, nothing is
     * delivered, yet the polled request stays removed.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val session = value as ClientSession
        val request = session.pendingRequests.pollFirst() as PendingRequest?
        if (request != null) {
            val who = request.who
            val requestCode = request.requestCode
            val screen = session.screens.findByWho(who)
            if (screen != null) {
                screen.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
                return
            }
        }
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (value as SpecDelegate).valueAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (value as SpecDelegate).velocityAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * value is an array of FloatSpecEntry; an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): FloatSpec {
        return (value as Array<FloatSpecEntry>)[index]
    }

    /**
     * value must be the LinkedHashMap made for kind 28. Migrations are indexed by start version,
     * then by end version inside a TreeMap, so the end versions for one start stay sorted. A
     * second migration with the same start and end replaces the first.
     */
    fun addMigration(migration: Migration) {
        val start = migration.startVersion
        val end = migration.endVersion
        val migrations = value as LinkedHashMap<Any?, Any?>
        var existing = migrations[start]
        if (existing == null) {
            existing = TreeMap<Any?, Any?>()
            migrations[start] = existing
        }
        val byEnd = existing as TreeMap<Any?, Any?>
        if (byEnd.containsKey(end)) {
            Objects.toString(byEnd[end])
            migration.toString()
        }
        byEnd[end] = migration
    }

    // Writes the pending document types in batches of one UPDATE statement each.
    fun applyDocumentTypes(db: Database) {
        // One UPDATE is built and run per pass, and the loop ends only when a pass finds nothing
        // to write, so a large map is drained in chunks.
        while (true) {
            // value must be the ConcurrentHashMap made for kind 24, keyed by DocumentKey with
            // TypeUpdate values.
            val pending = value as ConcurrentHashMap<Any?, Any?>
            val empty = pending.isEmpty()
            var statement: TaggedPair? = null
            if (!empty) {
                val args = ArrayList<Any?>()
                val cases = StringBuilder()
                val conditions = StringBuilder()
                val iterator = pending.keys.iterator()
                var count = 0
                // Each entry adds four arguments, so a batch stops after 225 entries, which is 900
                // arguments.
                while (iterator.hasNext() && args.size < 900) {
                    val key = iterator.next() as DocumentKey
                    // remove both claims the entry and skips keys already taken elsewhere; a null
                    // result moves on without counting.
                    val update = pending.remove(key) as TypeUpdate? ?: continue
                    count++
                    args.add(key.path)
                    // Each index is read right after its add, so indices are 1-based and fit
                    // SQLite's numbered ?NNN parameters. The first entry uses ?1 to ?4 and the
                    // second uses ?5 to ?8.
                    val pathIndex = args.size
                    args.add(key.seconds)
                    val secondsIndex = args.size
                    args.add(key.nanos)
                    val nanosIndex = args.size
                    args.add(update.type)
                    val typeIndex = args.size
                    // Each WHEN matches all three key columns and yields that row's new type, for
                    // example WHEN path=?1 AND read_time_seconds=?2 AND read_time_nanos=?3 THEN
                    // ?4.
                    cases.append(" WHEN path=?")
                    cases.append(pathIndex)
                    cases.append(" AND read_time_seconds=?")
                    cases.append(secondsIndex)
                    cases.append(" AND read_time_nanos=?")
                    cases.append(nanosIndex)
                    cases.append(" THEN ?")
                    cases.append(typeIndex)
                    // OR goes only between conditions, never before the first one.
                    if (conditions.length > 0) {
                        conditions.append(" OR")
                    }
                    conditions.append(" (path=?")
                    conditions.append(pathIndex)
                    conditions.append(" AND read_time_seconds=?")
                    conditions.append(secondsIndex)
                    conditions.append(" AND read_time_nanos=?")
                    conditions.append(nanosIndex)
                    conditions.append(')')
                }
                // count stays 0 when every key was gone on removal, so statement stays null and
                // the method returns.
                if (count != 0) {
                    // Every WHERE condition repeats one WHEN, so each updated row is matched by
                    // some WHEN before ELSE NULL is reached.
                    val sql = "UPDATE remote_documents SET document_type = CASE" + cases + " ELSE NULL END WHERE" +
                            conditions
                    statement = TaggedPair(15, sql, args.toArray())
                }
            }
            if (statement == null) {
                return
            }
            db.execute(statement.first as String, statement.second as Array<Any?>)
        }
    }

    /**
     * value must be a WaiterList. The continuations are copied out first and cancelled in a second
     * loop, so the list is not read while cancel runs. If waiters are still present afterwards,
     * Failures.illegalState is called.
     */
    fun cancelAll(cause: CancellationException) {
        val waiters = value as WaiterList
        val count = waiters.size
        val continuations = arrayOfNulls<Resumable>(count)
        for (i in 0 until count) {
            continuations[i] = (waiters.content[i] as Waiter).continuation
        }
        for (i in 0 until count) {
            continuations[i]!!.cancel(cause)
        }
        if (waiters.size == 0) {
            return
        }
        Failures.illegalState("uncancelled requests present")
    }

    /**
     * Rejects arrays up front, converts the input to plain maps, lists and values, and parses the
     * result. Anything that does not come out as a map is rejected with its class name; otherwise
     * it is wrapped as an ObjectValue.
     */
    fun parseObject(input: Any, context: ParseContext): ObjectValue {
        if (input.javaClass.isArray) {
            throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
        }
        val parsed = parseValue(ClassMapper.toPlainTypes(input, MapperOptions.DEFAULT), context)
        if (!parsed!!.hasMapValue()) {
            MapperUtil.shared
            val message = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " +
                    input.javaClass.name
            throw IllegalArgumentException(message)
        }
        return ObjectValue(parsed)
    }

    /**
     * Same conversion as parseObject, but any value type is allowed, and null can come back for
     * sentinels that only add to the mask or the transforms.
     */
    fun parseData(input: Any?, context: ParseContext): FieldValue? {
        return parseValue(ClassMapper.toPlainTypes(input, MapperOptions.DEFAULT), context)
    }

    override fun key(): String {
        return value as String
    }

    /**
     * value must be a DrawContext. The insets shrink the size and shift the origin by left and
     * top. For example, size 100x50 with insets 10, 5, 10, 5 becomes 80x40, translated by (10, 5).
     * A negative width or height calls DrawErrors.illegalArgument.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val context = value as DrawContext
        val transform = context.transform()
        // Sizes are two floats packed into a long: width in the high bits, height in the low bits.
        val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        // Width is repacked into the high 32 bits and height into the low 32; masking height keeps
        // its sign bit from spreading into the width half.
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // The check decodes the packed long again, so it tests exactly the values that will be
        // stored.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f && Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)) {
            DrawErrors.illegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(newSize)
        transform.translate(left, top)
    }

    fun executePending() {
        (value as ScreenHost).manager.executePending()
    }

    override fun onEvent(event: Event) {}

    /**
     * value must be the platform AutofillManager.
     */
    fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    /**
     * The recursive core of data parsing. Maps recurse per entry with child paths, sentinels
     * become mask or transform entries, lists recurse with no path, and other values are encoded
     * directly. A null return means the field adds no value of its own to the result.
     */
    fun parseValue(input: Any?, context: ParseContext): FieldValue? {
        val path = context.path as FieldPath?
        val accumulator = context.accumulator as ParseAccumulator
        if (input is Map<*, *>) {
            if (input.isEmpty()) {
                // An empty map is still a real value, so its path goes into the mask even though
                // it has no children to add paths.
                if (path != null && !path.isEmpty()) {
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                }
                val builder = FieldValue.newBuilder()
                builder.setMapValue(MapValue.defaultInstance())
                return builder.b() as FieldValue
            }
            val mapBuilder = MapValue.newBuilder()
            for (entry in input.entries) {
                // Only String keys can be field names; a key of 5, for example, raises Non-String
                // Map key (5).
                if (entry.key !is String) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.key))
                }
                val key = entry.key as String
                val item = entry.value
                // path is null inside arrays, so maps nested in arrays give their children no path
                // either.
                val childPath = if (path == null) null else path.append(key) as FieldPath
                // false marks the child as not an array element, so a list directly under a map
                // key is allowed.
                val childContext = ParseContext(accumulator, childPath, false)
                childContext.validateSegment(key)
                val parsed = parseValue(item, childContext)
                // Entries whose value parsed to null, such as a server timestamp, are left out of
                // the built map.
                if (parsed != null) {
                    mapBuilder.put(parsed, key)
                }
            }
            val builder = FieldValue.newBuilder()
            builder.setMapFrom(mapBuilder)
            return builder.b() as FieldValue
        }
        if (input is FieldSentinel) {
            if (!context.isWrite()) {
                throw context.createError(input.methodName() + "() can only be used with set() and update()")
            }
            if (path == null) {
                throw context.createError(input.methodName() + "() is not currently supported inside arrays")
            }
            // source decides how delete is treated. With 2 the path is added to the mask and no
            // value is kept. With 3 it can only appear below the top level here, because
            // parseUpdate handles top-level deletes itself. Any other source rejects delete.
            if (input is DeleteSentinel) {
                val source = accumulator.source
                if (source == 2) {
                    (accumulator.fieldMask as HashSet<Any?>).add(path)
                    return null
                }
                if (source == 3) {
                    Preconditions.checkState(path.segments.size > 0,
                        "FieldValue.delete() at the top level should have already been handled.")
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            if (input !is ServerTimestampSentinel) {
                MapperUtil.shared
                Preconditions.fail("Unknown FieldValue type: %s", input.javaClass.name)
                throw NullPointerException()
            }
            (accumulator.transforms as ArrayList<Any?>).add(ChangeField(path, ServerTimestampOp.INSTANCE))
            return null
        }
        // This comes after the map and sentinel branches, so only leaves and lists add their own
        // path; a non-empty map's path is covered through its children.
        if (path != null) {
            (accumulator.fieldMask as HashSet<Any?>).add(path)
        }
        if (input is List<*>) {
            // arrayElement is true only for contexts made for list items, so a list inside a list
            // fails unless the source is 5.
            if (context.arrayElement && accumulator.source != 5) {
                throw context.createError("Nested arrays are not supported")
            }
            val arrayBuilder = ArrayValue.newBuilder()
            for (element in input) {
                // Elements get a null path, so nothing inside an array enters the field mask, and
                // sentinels inside arrays are rejected.
                var parsed = parseValue(element, ParseContext(accumulator, null, true))
                if (parsed == null) {
                    val nullBuilder = FieldValue.newBuilder()
                    nullBuilder.d()
                    FieldValue.setNull(nullBuilder.b as FieldValue)
                    parsed = nullBuilder.b() as FieldValue
                }
                arrayBuilder.d()
                ArrayValue.addValue(arrayBuilder.b as ArrayValue, parsed)
            }
            val builder = FieldValue.newBuilder()
            builder.setArrayFrom(arrayBuilder)
            return builder.b() as FieldValue
        }
        // Null is tested after the Map and List branches, which cannot match it, and yields the
        // shared null value.
        if (input == null) {
            return Values.NULL_VALUE
        }
        if (input.javaClass.isArray) {
            throw context.createError("Arrays are not supported; use a List instead")
        }
        // Here value must be this instance's DatabaseId. A reference to another project or
        // database is refused, and the error names both as project/database.
        if (input is DocumentRef) {
            val refDatabase = input.firestore.databaseId
            val database = value as DatabaseId
            if (refDatabase == database) {
                return Values.referenceOf(input)
            }
            val refProject = refDatabase.projectId
            val refName = refDatabase.databaseName
            val project = database.projectId
            val name = database.databaseName
            throw context.createError(Strings.builderOf("Document reference is for database ", refProject, "/", refName,
                " but should be for database ").append(project).append("/").append(name).toString())
        }
        if (input is Expression) {
            throw context.createError("Pipeline expressions are not supported user objects")
        }
        // Values.encode handles the remaining scalar types, and its IllegalArgumentException
        // becomes a context error naming the class.
        try {
            return Values.encode(input)
        } catch (e: IllegalArgumentException) {
            MapperUtil.shared
            throw context.createError("Unsupported type: " + input.javaClass.name)
        }
    }

    /**
     * value must be a Uri. On success the token is placed in the URI fragment as fac=<token>. On
     * failure the Uri is rebuilt without changing its fragment.
     */
    override fun then(task: Task<Any?>): Any? {
        val uri = value as Uri
        RecaptchaActivity.F
        val builder = uri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result as TokenResult
            val error = result.error
            if (error != null) {
                error.toString()
            }
            builder.fragment("fac=" + result.token)
        } else {
            task.exception?.message
        }
        return builder.build()
    }

    /**
     * Builds update data from dot-separated keys. A top-level delete only adds its path to the
     * mask, while any other value is parsed with source 3 and stored at its path, which is also
     * masked if a value results. For example, {"a.b": 1} sets a.b to 1 and masks a.b. Transforms
     * collected during parsing come back as an unmodifiable list.
     */
    fun parseUpdate(data: Map<*, *>): UpdateData {
        val accumulator = ParseAccumulator(3)
        val mask = accumulator.fieldMask as HashSet<Any?>
        val root = FieldPath.EMPTY
        val result = ObjectValue()
        for (entry in data.entries) {
            val path = PublicFieldPath.fromDotSeparated(entry.key as String).internalPath
            val item = entry.value
            if (item is DeleteSentinel) {
                mask.add(path)
                continue
            }
            val childPath: FieldPath? = if (root == null) {
                null
            } else {
                root.appendPath(path) as FieldPath
            }
            var i = 0
            val context = ParseContext(accumulator, childPath, false)
            if (childPath != null) {
                // Every segment of the full path is validated before its value is parsed.
                while (i < childPath.segments.size) {
                    context.validateSegment(childPath.segment(i))
                    i++
                }
            }
            val parsed = parseData(item, context)
            if (parsed != null) {
                mask.add(path)
                result.set(parsed, path)
            }
        }
        return UpdateData(result, FieldMask(mask), Collections.unmodifiableList(accumulator.transforms as ArrayList<Any?>))
    }

    fun resumeAll() {
        val waiters = value as WaiterList
        val range = 0 until waiters.size
        var index = range.first
        val last = range.last
        // until gives first > last when the list is empty, so nothing is resumed. Waiters
        // are resumed in list order, then the list is cleared.
        if (index <= last) {
            while (true) {
                (waiters.content[index] as Waiter).continuation.resumeWith(Unit)
                if (index == last) {
                    break
                }
                index++
            }
        }
        waiters.clear()
    }

    /**
     * value must be a DrawContext. pivot packs x in its high 32 bits and y in the low 32. The
     * transform moves the pivot to the origin, rotates, then moves back, so the rotation turns
     * about the pivot. With pivot (50, 20) the steps are translate(50, 20), rotate, then
     * translate(-50, -20).
     */
    fun rotate(degrees: Float, pivot: Long) {
        val transform = (value as DrawContext).transform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.rotate(degrees)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Uses the same pivot handling as rotate. Scaling by 2 about (10, 10) keeps that point fixed
     * while other points move away from it.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (value as DrawContext).transform()
        val xBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        transform.translate(pivotX, Float.fromBits(yBits))
        transform.scale(scaleX, scaleY)
        transform.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * value must be a ListState. Work runs in a snapshot entered from the current one, and finally
     * restores it even if scheduling throws. The provider is the direct one or the lazily held
     * one, depending on usesDirectProvider. Each (index, constraints) pair at index schedules a
     * prefetch whose handle is returned in order. All callbacks share one counter that starts at
     * 1, and a null provider gives an empty list.
     */
    fun prefetch(index: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val state = value as ListState
        val previous = Snapshots.current()
        val observer = if (previous != null) {
            previous.readObserver()
        } else {
            null
        }
        val entered = Snapshots.enter(previous)
        try {
            val provider = if (state.usesDirectProvider) state.directProvider else state.lazyProvider.value as ItemProvider?
            if (provider != null) {
                val remaining = Ref.IntRef()
                remaining.element = 1
                val items = provider.itemsAt(index) as List<*>
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as Pair<*, *>
                    val prefetcher = state.prefetcher
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as PackedConstraints).value
                    ListState.saver
                    handles.add(prefetcher.schedule(itemIndex, constraints, false,
                        PrefetchDone(null, remaining, items, index, provider)))
                }
            }
        } finally {
            Snapshots.restore(previous, entered, observer)
        }
        return handles
    }

    /**
     * value must be a DrawContext; the shift applies to its current transform.
     */
    fun translate(dx: Float, dy: Float) {
        (value as DrawContext).transform().translate(dx, dy)
    }
}
