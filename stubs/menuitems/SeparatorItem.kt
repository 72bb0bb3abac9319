// Stand-in for the foundation text context-menu separator item.
package menuitems

class SeparatorItem : MenuItem {
    companion object {
        @JvmField
        val INSTANCE = SeparatorItem()
    }
}
