// Stand-in for a no-argument callback.
package callbacks

interface Action {
    fun invoke()
}
