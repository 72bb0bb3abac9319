/*
 * Dispatches on caseIndex to one of several unrelated suspend jobs, casting input and extra to the
 * types that case needs and returning the result as Any? for the caller to cast back. Cases share
 * no state and read only their two arguments and what is reachable from them. Passing the wrong
 * types for a case fails with ClassCastException at the cast.
 */
package app.core

import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import app.room.RawConnectionAccessor
import app.attendance3.ClockViewModel
import app.attendance3.AdminViewModel
import app.local.DeviceEnrollmentLocalEntity
import app.local.PunchLocalEntity
import app.security.PinHash
import app.security.PinHasher
import androidx.datastore.preferences.core.Preferences
import app.punch.error.HoursReport
import app.session.SessionHolder
import app.store.StoreData
import app.store.StoreState
import app.update.ApkUpdateVerifier
import app.update.ExpectedUpdateInfo
import java.io.File
import java.util.Base64
import java.security.SecureRandom
import java.util.UUID
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SuspendWork(
    private val caseIndex: Int,
    private val input: Any?,
    private val extra: Any?
) {
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    suspend fun run(): Any? = when (caseIndex) {
        0 -> {
            val names = (input as Preferences).asMap().keys.map { it.name }
            val wanted = extra as Set<String>
            // True when every key is requested, or when a requested key is still missing
            if (wanted === ALL_KEYS) true else wanted.any { it !in names }
        }
        1 -> (input as RawConnectionAccessor).rawConnection.let { (extra as (Any) -> Any?)(it) }
        2 -> { val verifier = input as ApkUpdateVerifier
            val context = verifier.context
            if (!context.packageManager.canRequestPackageInstalls()) {
                error("Check failed.")
            }
            val file = verifier.apkFile ?: error("No hay actualización preparada")
            verifier.verifyUpdate(file, extra as ExpectedUpdateInfo)
            // The authority is the package name plus .updates, and FileProvider only accepts it if
            // a provider is declared under that name.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.updates", file)
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).apply {
                clipData = ClipData.newRawUri("Actualización InosClock", uri)
                // Only system activities matching the default category are considered, and the
                // first one is pinned as the explicit component, so no other app receives the
                // intent; the built Intent is the result.
                val installer = context.packageManager.queryIntentActivities(this, PackageManager.ResolveInfoFlags.of((PackageManager.MATCH_SYSTEM_ONLY or PackageManager.MATCH_DEFAULT_ONLY).toLong())).firstOrNull() ?: error("No hay instalador oficial disponible")
                component = ComponentName(installer.activityInfo.packageName, installer.activityInfo.name)
            }
        }
        3 -> {
            val scope = input as CoroutineScope
            val activeSession = extra as SessionHolder
            // Clears the slot before launching, so the restart receives whatever job was there;
            // compareAndSet then stores the new job only if nothing else filled the slot
            // meanwhile, and its Boolean is the result.
            val previous = activeSession.slot.getAndSet(null)
            activeSession.slot.compareAndSet(null, scope.launch { activeSession.restart(previous) })
        }
        4 -> {
            val pin = extra as CharArray
            // Rejects anything but exactly four digit characters, such as three digits or a
            // letter, before any hashing.
            require(pin.size == 4 && pin.all(Char::isDigit)) { "El PIN debe contener exactamente cuatro dígitos" }
            // A fresh 16-byte random salt is made on every call and returned Base64-encoded beside
            // the hash so it can be stored with it.
            val secureRandom = SecureRandom(); val salt = ByteArray(16); secureRandom.nextBytes(salt)
            PinHash(Base64.getEncoder().encodeToString(PinHasher.hash(pin, salt, 210000, "PBKDF2WithHmacSHA256")), Base64.getEncoder().encodeToString(salt))
        }
        5 -> {
            val state = input as StoreState
            val current = extra as StoreState
            // True only for StoreData whose version is not newer: version 3 against current 3
            // gives true, 4 against 3 gives false.
            state is StoreData && state.version <= current.version
        }
        6 -> {
            val interceptor = checkNotNull((input as CoroutineScope).coroutineContext[ContinuationInterceptor])
            val deferred = CompletableDeferred<Any?>()
            val block = extra as suspend CoroutineScope.() -> Any?
            GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
                try {
                    deferred.complete(block())
                } catch (t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            }
            // Blocks for the result, starting over whenever the wait is interrupted
            var outcome: Any? = null
            var finished = false
            // If the block already finished during the undispatched start, the loop is skipped and
            // getCompleted returns its value or rethrows its exception.
            while (!finished && !deferred.isCompleted) {
                try {
                    outcome = runBlocking(interceptor) { deferred.await() }
                    finished = true
                } catch (e: InterruptedException) {
                    // interrupted while waiting; try again
                }
            }
            if (finished) outcome else deferred.getCompleted()
        }
        7 -> {
            val viewModel = input as AdminViewModel
            val ctx = viewModel.context
            // Exports go to a cache subfolder, and a random UUID in the name keeps concurrent
            // exports from overwriting each other.
            val directory = File(ctx.cacheDir, "exports").apply { mkdirs() }
            val file = File(directory, "fichajes_${UUID.randomUUID()}.xlsx")
            val punches = extra as List<PunchLocalEntity>
            // use closes the stream even when writing throws; the written File is the result.
            file.outputStream().use { stream ->
                viewModel.exporter.writeClockRecords(punches, stream)
            }

            file
        }
        8 -> {
            val viewModel = input as AdminViewModel
            val ctx = viewModel.context
            val directory = File(ctx.cacheDir, "exports").apply { mkdirs() }
            val file = File(directory, "horas_${UUID.randomUUID()}.xlsx")
            val report = extra as HoursReport
            file.outputStream().use { stream ->
                viewModel.exporter.writeHoursReport(report, stream)
            }

            file
        }
        else -> {
            // Any other caseIndex lands here; a null enrollment or employee id does nothing, and
            // Unit is returned either way.
            val enrollment = input as DeviceEnrollmentLocalEntity?
            val employeeId = enrollment?.employeeId
            if (employeeId != null) {
                (extra as ClockViewModel).onEmployeeIdEntered(employeeId)
            }
            Unit
        }
    }
}
