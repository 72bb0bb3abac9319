// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package app.core2

/** Compose foundation drag gesture coroutine body. */
class DragGestureTask(val scope: Any?, val state: DragGestureState?, val completion: Any?, val kind: Int) : kb.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException()
}
