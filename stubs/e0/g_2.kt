// Stand-in for a closeable foundation popup/menu state under its R8 name.
package e0

interface g_2 {
    fun close()
}
