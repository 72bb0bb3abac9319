/*
 * A Runnable with three jobs, chosen by mode and fed through five untyped slots. Mode 0 measures
 * text inside a nested snapshot within a trace section. Mode 1 runs a block and reports success or
 * failure to both a LiveData-like object and a completer, tracing when enabled. Any other mode
 * blocks until a Play services Task completes and passes its result on, wrapping checked
 * exceptions in RuntimeException.
 */
package app.core2

/**
 * Each slot is Any? and is cast per mode in run, so the same slot means different things in each
 * mode.
 */
class MeasureTask(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val value4: Any?,
    @JvmField val mode: Int,
) : Runnable {
    /**
     * label and block trade places against the primary constructor, so they land in the value2 and
     * value1 slots mode 1 reads.
     */
    constructor(value0: n5.t_2, label: String, block: () -> Any?, liveData: androidx.lifecycle.d0_2, completer: h3.i_2) : this(
        value0,
        block,
        label,
        liveData,
        completer,
        1,
    )

    override fun run() {
        when (mode) {
            0 -> {
                val style = this.value0 as r2.o0
                val layoutDirection = this.value1 as d3.m_2
                val text = this.value2 as String
                val density = this.value3 as d3.c_2
                val fontFamilyResolver = this.value4 as v2.d_2
                // The outer finally pairs this with endSection, so a failure while creating the
                // snapshot or measuring still closes the section.
                android.os.Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val currentSnapshot = f1.q.j()
                    // Fails with IllegalStateException when the current snapshot is not an f1.d_2,
                    // and with the same message when C returns null.
                    val mutableSnapshot = currentSnapshot as? f1.d_2
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    val nestedSnapshot = mutableSnapshot.C(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // c() runs on both the failure path and the success path, and it is always the
                    // last call on nestedSnapshot.
                    try {
                        val previousSnapshot = nestedSnapshot.j()
                        try {
                            val resolvedStyle = r2.d0_2.h(style, layoutDirection)
                            // The object built here is discarded; only its c() call runs.
                            z2.c_2(
                                text,
                                resolvedStyle,
                                emptyList(),
                                emptyList(),
                                fontFamilyResolver,
                                density
                            ).c()
                        } finally {
                            // This runs even when resolving or measuring throws, before the catch
                            // below deals with nestedSnapshot.
                            f1.h_2.q(previousSnapshot)
                        }
                    } catch (throwable: Throwable) {
                        nestedSnapshot.c()
                        throw throwable
                    }
                    // Reached only after measurement succeeded; w().d() runs before the final c().
                    nestedSnapshot.w().d()
                    nestedSnapshot.c()
                } finally {
                    android.os.Trace.endSection()
                }
            }

            1 -> {
                val value0 = this.value0 as n5.t_2
                val block = this.value1 as () -> Any?
                val label = this.value2 as String
                val liveData = this.value3 as androidx.lifecycle.d0_2
                val completer = this.value4 as h3.i_2
                // Read once, so beginSection and endSection stay paired even if tracing changes
                // while block runs.
                val isTracing = l5.a_2.a()
                try {
                    if (isTracing) {
                        android.os.Trace.beginSection(mb.a_2.O(label))
                    }
                    // A throw from block, and also from liveData.g or completer.a on the success
                    // path, lands in the catch and is reported as a failure; run does not rethrow
                    // it.
                    try {
                        block.invoke()
                        val success = n5.t_2.d
                        liveData.g(success)
                        completer.a(success)
                    } catch (throwable: Throwable) {
                        liveData.g(n5.w_2(throwable))
                        completer.b(throwable)
                    }
                } finally {
                    if (isTracing) {
                        android.os.Trace.endSection()
                    }
                }
            }

            else -> {
                // Taken for any mode other than 0 and 1.
                val value0 = this.value0 as com.google.android.gms.internal.firebase_auth_api.p7_2
                val completionSource = this.value1 as com.google.android.gms.tasks.TaskCompletionSource<p8.f_2>
                val context = this.value2 as android.content.Context
                val value3 = this.value3 as q8.r_2
                val value4 = this.value4 as y8.n_2
                try {
                    // Tasks.await blocks this thread until the task completes and throws
                    // IllegalStateException on the main thread, so this mode must run on a
                    // background thread.
                    value0.a(
                        context,
                        com.google.android.gms.tasks.Tasks.await(completionSource.getTask()) as p8.f_2,
                        value3,
                        value4
                    )
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: java.util.concurrent.ExecutionException) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
