/*
 * Screen state for a disabled device, holding only its uid.
 */
package app.attendance3

data class DisabledState(
    val uid: String
) : ScreenState {
    override fun toString(): String = "Disabled(uid=$uid)"
}
