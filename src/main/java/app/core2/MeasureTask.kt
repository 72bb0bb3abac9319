package app.core2

class MeasureTask(
    @JvmField val value0: Any?,
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val value4: Any?,
    @JvmField val mode: Int,
) : Runnable {
    /**
     * value2 and value1 trade places against the primary constructor, so the text and the lambda
     * land in the slots mode 1 reads.
     */
    constructor(value0: n5.t_2, value2: String, value1: () -> Any?, value3: androidx.lifecycle.d0_2, value4: h3.i_2) : this(
        value0,
        value1,
        value2,
        value3,
        value4,
        1,
    )

    override fun run() {
        when (mode) {
            0 -> {
                val value0 = this.value0 as r2.o0
                val value1 = this.value1 as d3.m_2
                val value2 = this.value2 as String
                val value3 = this.value3 as d3.c_2
                val value4 = this.value4 as v2.d_2
                android.os.Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Both checks throw the same error, whether the current object has the wrong
                    // type or C returns null, before anything is entered.
                    val mutableStateRecord = f1.q.j()
                    val mutableStateRecord2 = mutableStateRecord as? f1.d_2
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    val mutableStateRecord3 = mutableStateRecord2.C(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    // c() runs on both the failure path and the success path, and it is always the
                    // last call on mutableStateRecord3.
                    try {
                        val mutableStateRecord4 = mutableStateRecord3.j()
                        try {
                            val paragraphIntrinsic = r2.d0_2.h(value0, value1)
                            z2.c_2(
                                value2,
                                paragraphIntrinsic,
                                emptyList(),
                                emptyList(),
                                value4,
                                value3
                            ).c()
                        } finally {
                            // Restores whatever j() returned even if measurement throws, before
                            // the outer catch runs c().
                            f1.h_2.q(mutableStateRecord4)
                        }
                    } catch (throwable: Throwable) {
                        mutableStateRecord3.c()
                        throw throwable
                    }
                    // Reached only when measurement succeeded; d() on w() happens before c().
                    mutableStateRecord3.w().d()
                    mutableStateRecord3.c()
                } finally {
                    // Pairs with beginSection on every path, including both IllegalStateException
                    // throws.
                    android.os.Trace.endSection()
                }
            }

            1 -> {
                val value0 = this.value0 as n5.t_2
                val value1 = this.value1 as () -> Any?
                val value2 = this.value2 as String
                val value3 = this.value3 as androidx.lifecycle.d0_2
                val value4 = this.value4 as h3.i_2
                // Read once, so beginSection and endSection stay paired even if tracing changes
                // while value1 runs.
                val isTracing = l5.a_2.a()
                try {
                    if (isTracing) {
                        android.os.Trace.beginSection(mb.a_2.O(value2))
                    }
                    try {
                        value1.invoke()
                        val unit = n5.t_2.d
                        value3.g(unit)
                        value4.a(unit)
                    } catch (throwable: Throwable) {
                        value3.g(n5.w_2(throwable))
                        value4.b(throwable)
                    }
                } finally {
                    if (isTracing) {
                        android.os.Trace.endSection()
                    }
                }
            }

            else -> {
                val value0 = this.value0 as com.google.android.gms.internal.firebase_auth_api.p7_2
                val value1 = this.value1 as com.google.android.gms.tasks.TaskCompletionSource<p8.f_2>
                val value2 = this.value2 as android.content.Context
                val value3 = this.value3 as q8.r_2
                val value4 = this.value4 as y8.n_2
                try {
                    value0.a(
                        value2,
                        com.google.android.gms.tasks.Tasks.await(value1.getTask()) as p8.f_2,
                        value3,
                        value4
                    )
                } catch (e: InterruptedException) {
                    // The two checked exceptions are wrapped so run() can propagate them as
                    // unchecked.
                    throw RuntimeException(e)
                } catch (e: java.util.concurrent.ExecutionException) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
