// Stand-in for foundation's text-field HandleState under a second R8 name.
package app.core2

enum class w0_2 {
    None,
    Selection,
    Cursor
}
