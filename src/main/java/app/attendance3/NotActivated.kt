/*
 * Screen state that carries only a uid and is compared by value.
 */
package app.attendance3

data class NotActivated(
    val uid: String,
) : ScreenState
