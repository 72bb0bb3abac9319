// Stand-in for foundation's text selection Handle under its R8 name.
package b0

enum class v0_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
