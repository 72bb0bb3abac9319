// Stand-in for foundation's text-field HandleState under its R8 name.
package b0

enum class w0_2 {
    None,
    Selection,
    Cursor
}
