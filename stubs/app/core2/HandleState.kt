// Stand-in for foundation's text-field HandleState.
package app.core2

enum class HandleState {
    None,
    Selection,
    Cursor
}
