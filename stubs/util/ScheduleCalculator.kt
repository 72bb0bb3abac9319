// Stand-in for a lazy-initialisation helper (createLazy = lazy { }).
package util

object ScheduleCalculator {
    fun createLazy(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
