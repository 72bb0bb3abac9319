// Stand-in for the foundation platform behaviour used on non-leanback devices, under an invented name.
package app.behavior

class StandardBehavior {
    companion object {
        val instance = StandardBehavior()
    }
}
