// Stand-in for foundation's TextFieldSelectionManager under its R8 name (r = showSelectionToolbar, o = hideSelectionToolbar).
package m0

class x0_2 {
    fun r() {
        throw UnsupportedOperationException()
    }

    fun o() {
        throw UnsupportedOperationException()
    }
}
