// Stand-in for core's ActivityOptions compatibility helper (background activity start mode).
package compat

object ActivityOptionsSupport {
    fun prepare(options: android.app.ActivityOptions): android.app.ActivityOptions = options
}
