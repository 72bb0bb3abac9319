// Stand-in for a foundation platform behaviour chosen on leanback (TV) devices, under an invented name.
package app.behavior

class LeanbackBehavior {
    companion object {
        val instance = LeanbackBehavior()
    }
}
