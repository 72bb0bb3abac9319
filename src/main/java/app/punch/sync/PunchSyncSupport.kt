/*
 * Records a locally stored punch in Firestore inside one transaction, and decides from the
 * employee's server-side state whether the punch is skipped, discarded, recorded or written as a
 * conflict. The four untyped fields are shared slots. apply and its helpers read them as the punch
 * document, the employee document, the pending punch and the company document. b, g and get cast
 * the same slots to unrelated types, so an instance works only with the method that matches the
 * values it was built with; any other cast throws ClassCastException.
 */
package app.punch.sync

import app.autoexit.ConflictOutcome
import app.autoexit.DiscardedOutcome
import app.autoexit.RecordedOutcome
import app.autoexit.SkippedOutcome
import app.autoexit.SyncOutcome
import app.local.EmployeeStateLocalEntity
import app.local.PunchLocalEntity
import app.punch.error.AlreadyInsideException
import app.punch.error.EmployeeState
import app.punch.error.InvalidStateError
import app.punch.error.PunchType
import com.google.android.gms.tasks.TaskCompletionSource
import timestamp.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.elnetix.inosclock.sync.PunchSyncWorker
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as a Firestore Transaction.Function and as three other callbacks, all of which read the
 * four slots below.
 */
class PunchSyncSupport : Transaction.Function<Any>, i8.e_2, z8.s_2, z8.t_2 {
    /**
     * Typed Any? so the same slots can hold either Firestore references or the values the other
     * callbacks cast them to.
     */
    val fichajeDoc: Any?
    val employeeDoc: Any?
    val pendingPunch: Any?
    val companyDoc: Any?

    constructor(fichajeDoc: Any?, employeeDoc: Any?, pendingPunch: Any?, companyDoc: Any?) {
        this.fichajeDoc = fichajeDoc
        this.employeeDoc = employeeDoc
        this.pendingPunch = pendingPunch
        this.companyDoc = companyDoc
    }

    /**
     * Typed entry point for the transaction path; worker is accepted but never stored.
     */
    constructor(
        fichajeDoc: DocumentReference,
        employeeDoc: DocumentReference,
        pendingPunch: PunchLocalEntity,
        worker: PunchSyncWorker,
        companyDoc: DocumentReference,
    ) {
        this.fichajeDoc = fichajeDoc
        this.employeeDoc = employeeDoc
        this.pendingPunch = pendingPunch
        this.companyDoc = companyDoc
    }

    /**
     * Every read (punch, employee and event documents) happens before recordSynced writes
     * anything, as Firestore transactions require reads before writes.
     */
    override fun apply(transaction: Transaction): Any {
        val fichajeRef = fichajeDoc as DocumentReference
        val employeeRef = employeeDoc as DocumentReference
        val punch = pendingPunch as PunchLocalEntity
        val companyRef = companyDoc as DocumentReference
        val fichajeSnap = transaction.get(fichajeRef)
        val employeeSnap = transaction.get(employeeRef)

        val autoKey = punch.automaticEventKey
        val isAutomatic = punch.automatic
        val deviceMillis = punch.deviceInstantEpochMillis
        val punchType = punch.type

        // Only punches with an automatic event key have an event document; if it exists, that
        // event has already produced a punch.
        val eventRef = if (autoKey != null) companyRef.collection("eventos_automaticos").document(autoKey) else null
        val eventoYaRegistrado = eventRef != null && transaction.get(eventRef).exists()

        // A missing or unknown state falls back to OUTSIDE; for example "FOO" makes valueOf throw,
        // and runCatching yields OUTSIDE.
        val estado = runCatching { EmployeeState.valueOf(employeeSnap.getString("estado") ?: EmployeeState.OUTSIDE.name) }
            .getOrDefault(EmployeeState.OUTSIDE)
        // Server-side snapshot attached to the Skipped, Discarded and Conflict outcomes.
        val employeeLocal = EmployeeStateLocalEntity(
            employeeId = punch.employeeId,
            state = estado,
            lastPunchId = employeeSnap.getString("ultimo_fichaje_id"),
            lastType = employeeSnap.getString("ultimo_tipo")?.let { runCatching { PunchType.valueOf(it) }.getOrNull() },
            lastDeviceInstantEpochMillis = employeeSnap.getTimestamp("ultima_fecha_hora_dispositivo")?.toDate()?.time,
        )
        // An existing punch document means this punch was already synced, so the method returns
        // before any write.
        if (fichajeSnap.exists()) {
            // Idempotente: ya quedó registrado, no se altera
            return SkippedOutcome(employeeLocal)
        }

        // Valid transitions are OUTSIDE+ENTRADA to INSIDE and INSIDE+SALIDA to OUTSIDE. Any other
        // pair throws, and getOrNull turns that into null, which marks a conflict; for example
        // INSIDE+ENTRADA throws AlreadyInsideException and gives null.
        val siguiente: EmployeeState? = runCatching {
            when {
                estado == EmployeeState.OUTSIDE && punchType == PunchType.ENTRADA -> EmployeeState.INSIDE
                estado == EmployeeState.INSIDE && punchType == PunchType.SALIDA -> EmployeeState.OUTSIDE
                estado == EmployeeState.INSIDE -> throw AlreadyInsideException
                else -> throw InvalidStateError
            }
        }.getOrNull()

        if (isAutomatic) {
            // Un fichaje automático sólo se aplica si su evento no está registrado, la transición es válida
            // y es más reciente que el último fichaje del empleado
            val esMasReciente = (employeeSnap.getTimestamp("ultima_fecha_hora_dispositivo")?.toDate()?.time
                ?: Long.MIN_VALUE) < deviceMillis
            // The recency check is strict: a stored device time of 1000 and a punch at 1000 is not
            // newer, so the punch is discarded. With no stored time, Long.MIN_VALUE makes any
            // punch count as newer.
            if (eventoYaRegistrado || siguiente == null || !esMasReciente) {
                return DiscardedOutcome(employeeLocal)
            }
            // Automatic punches reach this point only with a non-null siguiente, so they are never
            // written as conflicts.
            return recordSynced(transaction, employeeRef, employeeLocal, punch, siguiente, eventRef, RecordedOutcome)
        }

        // Manual punches are written even when siguiente is null; they are stored as CONFLICT and
        // the employee state is left unchanged.
        return recordSynced(transaction, employeeRef, employeeLocal, punch, siguiente, eventRef, RecordedOutcome)
    }

    /**
     * Writes the punch, marks the automatic event if there is one, and advances the employee
     * document only on a valid transition.
     */
    private fun recordSynced(
        transaction: Transaction,
        employeeRef: DocumentReference,
        employeeState: EmployeeStateLocalEntity,
        punch: PunchLocalEntity,
        siguiente: EmployeeState?,
        eventRef: DocumentReference?,
        recordedOutcome: SyncOutcome,
    ): SyncOutcome {
        // Set exactly when there is no valid transition, so the punch data and ConflictOutcome
        // share the same reason.
        val conflictoMotivo = if (siguiente == null) {
            "El fichaje no coincide con el estado del empleado en el servidor; puede haber fichado desde otro dispositivo"
        } else {
            null
        }

        // Keeps the device instant, zone and offset alongside server timestamps; for non-conflicts
        // conflicto_motivo is written as null.
        val punchData = hashMapOf(
            "fichaje_id" to punch.punchId,
            "empresa_id" to punch.companyId,
            "centro_id" to punch.centerId,
            "empleado_id" to punch.employeeId,
            "nombre_empleado_snapshot" to punch.employeeNameSnapshot,
            "tablet_id" to punch.tabletId,
            "tipo" to punch.type.name,
            "fecha_hora_dispositivo" to Date(punch.deviceInstantEpochMillis),
            "fecha_hora_servidor" to FieldValue.serverTimestamp(),
            "creado_en" to FieldValue.serverTimestamp(),
            "zona_horaria_dispositivo" to punch.deviceZoneId,
            "offset_utc_minutos" to punch.utcOffsetMinutes,
            "estado_sincronizacion" to if (siguiente == null) "CONFLICT" else "SYNCED",
            "conflicto_motivo" to conflictoMotivo,
            "origen" to if (punch.automatic) "AUTOMATICA" else "MANUAL",
            "localizacion" to punch.localizacion,
            "evento_automatico" to punch.automaticEventKey,
        )
        // Merge write to the punch reference taken from the fichajeDoc slot.
        transaction.set(fichajeDocRef(), punchData, SetOptions.merge())

        // Storing the employee and punch under the event key makes later automatic punches with
        // the same key see an existing event and be discarded.
        if (eventRef != null) {
            transaction.set(
                eventRef,
                mapOf("empleado_id" to punch.employeeId, "fichaje_id" to punch.punchId),
                SetOptions.merge(),
            )
        }

        // A conflict leaves the employee's server state as it was; only a valid transition moves
        // it forward.
        if (siguiente != null) {
            transaction.set(
                employeeRef,
                mapOf(
                    "empleado_id" to punch.employeeId,
                    "estado" to siguiente.name,
                    "ultimo_fichaje_id" to punch.punchId,
                    "ultimo_tipo" to punch.type.name,
                    "ultima_fecha_hora_dispositivo" to Date(punch.deviceInstantEpochMillis),
                    "actualizado_en" to FieldValue.serverTimestamp(),
                ),
                SetOptions.merge(),
            )
        }

        // A valid transition returns the caller's outcome (Recorded from apply).
        return if (siguiente == null) {
            // The non-null assertion holds because conflictoMotivo is non-null whenever siguiente
            // is null.
            ConflictOutcome(conflictoMotivo!!, employeeState)
        } else {
            recordedOutcome
        }
    }

    /**
     * Throws ClassCastException if the instance was built for one of the other callbacks.
     */
    private fun fichajeDocRef(): DocumentReference = fichajeDoc as DocumentReference

    /**
     * The slots are read as a client, a one-shot flag, a task source and a queue. Only the first
     * value delivered completes the task.
     */
    override fun b(o: Any?) {
        val client = fichajeDoc as com.google.android.gms.internal.firebase_auth_api.p7_2
        val firstUserDelivered = employeeDoc as AtomicBoolean
        @Suppress("UNCHECKED_CAST")
        val firstUserTask = pendingPunch as TaskCompletionSource<p8.f_2>
        val queue = companyDoc as z8.g_2
        val user = o as p8.f_2
        // compareAndSet lets exactly one call, even among concurrent ones, complete the task;
        // every later value goes to queue.c together with the client.
        if (firstUserDelivered.compareAndSet(false, true)) {
            h9.a0_2.s(!firstUserTask.task.isComplete, "Already fulfilled first user task")
            firstUserTask.setResult(user)
            return
        }
        queue.c(b.k_2(10, client, user))
    }

    /**
     * Uses the four slots as lookup keys. Three Executors and a ScheduledExecutorService are
     * fetched from the container and passed in slot order, with the provider and app, to b8.f_2.
     */
    override fun g(container: com.google.android.gms.internal.firebase_auth_api.i_2): Any {
        val firstExecutorKey = fichajeDoc as i8.s_2
        val secondExecutorKey = employeeDoc as i8.s_2
        val thirdExecutorKey = pendingPunch as i8.s_2
        val scheduledExecutorKey = companyDoc as i8.s_2
        val app = container.a(y7.f_2::class.java) as y7.f_2
        val provider = container.d(a9.g_2::class.java)
        val executor = container.c(firstExecutorKey) as Executor
        val executor1 = container.c(secondExecutorKey) as Executor
        val executor2 = container.c(thirdExecutorKey) as Executor
        val service = container.c(scheduledExecutorKey) as ScheduledExecutorService
        return b8.f_2(provider, executor, executor1, executor2, service, app)
    }

    /**
     * The slots are read as a context, an id set, a change list and a timestamp. Computes base
     * values for field transforms, stores a change set under its new id, and returns that id with
     * the loaded documents.
     */
    override fun get(): Any {
        val ctx = fichajeDoc as s8.h_2
        val ids = employeeDoc as HashSet<*>
        @Suppress("UNCHECKED_CAST")
        val changes = pendingPunch as List<u8.h_2>
        val timeStamp = companyDoc as Timestamp
        val map = ctx.e.r(ids)
        val set = HashSet<t8.h_2>()
        // Collects keys whose entry's f() is false; these keys later get no computed value.
        for (entry in map.entries) {
            if (!(entry.value as t8.k_2).f()) {
                set.add(entry.key as t8.h_2)
            }
        }
        val graph = ctx.f
        val overlays = HashMap<Any?, Any?>()
        graph.O(overlays, map.keys)
        val documentsByKey = graph.t(map, overlays, HashSet<Any?>())
        val list = ArrayList<u8.o_2>()
        // A change adds an entry only if at least one transform gives a non-null base value for
        // the document's current field. The builder is created lazily so changes without such
        // values add nothing.
        for (change in changes) {
            val document = (documentsByKey[change.a] as s8.s_2).a
            var builder: t8.l_2? = null
            @Suppress("UNCHECKED_CAST")
            for (transform in change.c as List<u8.g_2>) {
                val field = transform.a
                val currentValue = document.e.e(field)
                val baseValue = transform.b.b(currentValue)
                if (baseValue != null) {
                    if (builder == null) {
                        builder = t8.l_2()
                    }
                    builder.f(baseValue, transform.a)
                }
            }
            if (builder != null) {
                list.add(u8.o_2(change.a, builder, t8.l_2.c(builder.b().P()), u8.p_2.a(true)))
            }
        }
        // Receives the timestamp, the base-value entries and the original changes; the result's a
        // is used as the id.
        val changeSet = ctx.c_3.d(timeStamp, list, changes)
        val changeSetId = changeSet.a
        val results = HashMap<t8.h_2, u8.h_2>()
        @Suppress("UNCHECKED_CAST")
        val keys = changeSet.b() as HashSet<t8.h_2>
        for (key in keys) {
            val document = (documentsByKey[key] as s8.s_2).a
            val computed = changeSet.a(document, (documentsByKey[key] as s8.s_2).b)
            // Keys collected into set earlier pass null instead of the computed value.
            val f = if (set.contains(key)) null else computed
            val item = u8.h_2.c(document, f)
            if (item != null) {
                results[key] = item
            }
            // Runs after the value is computed from the document, so the computation sees the
            // document before this call.
            if (!document.f()) {
                document.b(t8.n_2.b)
            }
        }
        // Results are stored under the change-set id before that id and documentsByKey are
        // returned.
        ctx.d.c(changeSetId, results)
        return s8.f_2.a(changeSetId, documentsByKey)
    }
}
