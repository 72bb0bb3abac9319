// Stand-in for a foundation context-menu entry (SEPARATOR = the separator).
package menu

class MenuEntry {
    companion object {
        @JvmField
        val SEPARATOR = MenuEntry()
    }
}
