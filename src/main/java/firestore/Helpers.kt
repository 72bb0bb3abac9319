/*
 * Groups unrelated helpers behind one class. Static factories build view-model providers,
 * back-stack entries, typefaces and punch types, and instance methods create an open helper,
 * create and shut down a thread pool, and pick a module version. An instance carries only kind,
 * which affects nothing except equals and toString. create() and close(instance) work as a pair,
 * because close casts its argument to the ExecutorService that create() returns.
 */
package firestore

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.a1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.k_2
import androidx.lifecycle.p_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.punch.error.PunchType
import base.Marker
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import dynamite.ModuleVersions
import grpc.SharedResource
import grpc.ThreadFactories
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import navhost.HostContext
import navigation.BackStackEntry
import navigation.Destination
import navigation.StoreProvider
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import viewmodel.ViewModelHook
import viewmodelsupport.DefaultFactory

// Shared implementation class; kind selects the equals and toString behaviour.
class Helpers(val kind: Int) : ViewModelHook, Marker, OpenHelperFactory, SharedResource {

    /**
     * Kind 4 has no dedicated branch, so these instances use the inherited equals and toString.
     */
    constructor(name: String) : this(4)

    companion object {
        // For example, flags = 2 discards factory and picks one by owner type. flags = 0 keeps
        // factory, which must then be non-null or the !! below throws NullPointerException.
        fun createViewModelProvider(owner: c1_2, factory: y0_2?, flags: Int): a1_2 {
            var resolvedFactory = factory
            // Bit 2 of flags means no factory was given: use the owner's default one.
            if ((flags and 2) != 0) {
                if (owner is k_2) {
                    resolvedFactory = owner.f()
                } else {
                    resolvedFactory = DefaultFactory.instance
                }
            }
            // Owners that are k_2 supply their own extras; all others get CreationExtras.Empty.
            val extras = if (owner is k_2) {
                owner.g()
            } else {
                CreationExtras.Empty
            }
            return a1_2(owner.j(), resolvedFactory!!, extras)
        }

        fun createBackStackEntry(context: HostContext?, destination: Destination, bundle: Bundle?, hostLifecycleState: p_2, storeProvider: StoreProvider?): BackStackEntry {
            // Each call draws a fresh random UUID, so two entries built from the same destination
            // and bundle still get different ids.
            val id = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, bundle, hostLifecycleState, storeProvider, id, null)
        }

        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // Plain style, normal weight and no family return the shared default typeface without
            // creating a new one.
            if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val base: Typeface
            if (familyName == null) {
                base = Typeface.DEFAULT
            } else {
                base = Typeface.create(familyName, 0)
            }
            // Only style 1 requests italic, and every other style value gives upright. For
            // example, a null family with FontWeight.Bold and style 1 calls
            // Typeface.create(Typeface.DEFAULT, 700, true).
            return Typeface.create(base, weight.weight, style == 1)
        }

        fun parsePunchType(name: String?): PunchType? {
            if (name == null) {
                return null
            }
            // valueOf needs an exact constant name and throws IllegalArgumentException for any
            // other text; only null maps to null.
            return PunchType.valueOf(name)
        }
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        return FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackup, config.allowDataLoss)
    }

    override fun create(): Any? {
        // A cached pool creates threads on demand and reuses idle ones, with no upper bound on the
        // thread count.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
    }

    /**
     * Expects the executor returned by create(). shutdown lets tasks already submitted finish but
     * rejects new ones.
     */
    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                if (this === other) {
                    return true
                }
                // In kind 0, any object whose class is exactly Helpers counts as equal, whatever
                // its kind; subclasses do not.
                return other != null && Helpers::class.java == other.javaClass
            }
            else -> return super.equals(other)
        }
    }

    fun selectModule(context: Context, versions: ModuleVersions): SelectionResult {
        val selection = SelectionResult()
        selection.localVersion = 0
        selection.remoteVersion = 0
        selection.selection = 0
        // The local version is read first because it decides the flag passed when reading the
        // remote version, which is true only when the local version is 0.
        val localVersion = versions.getLocalVersion(context)
        selection.localVersion = localVersion
        val remoteVersion: Int
        if (localVersion == 0) {
            remoteVersion = versions.getRemoteVersion(context, true)
            selection.remoteVersion = remoteVersion
        } else {
            remoteVersion = versions.getRemoteVersion(context, false)
            selection.remoteVersion = remoteVersion
        }
        // When both versions are 0, selection stays 0. Other examples: local 3 and remote 5 give
        // 1, local 5 and remote 5 give -1, and local 0 and remote 2 give 1.
        if (selection.localVersion == 0 && remoteVersion == 0) {
            selection.selection = 0
            return selection
        }
        // -1 when the local version is at least the remote one, else 1.
        selection.selection = if (selection.localVersion >= remoteVersion) -1 else 1
        return selection
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds other than 0 and 8 fall back to the inherited text.
            0 -> "MemoryEagerGcSettings{}"
            8 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}
