// Stand-in for WorkManager's CoroutineWorker.doWork under the R8 name b, as pointer.TaggedSuspendLambda calls it.
package pointer

import androidx.work.CoroutineWorker

fun CoroutineWorker.b(continuation: ab.d_2<*>): Any? = throw UnsupportedOperationException()
