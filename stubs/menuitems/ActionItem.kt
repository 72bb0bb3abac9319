// Stand-in for a foundation text context-menu action item.
package menuitems

class ActionItem(@JvmField val key: Any?, @JvmField val label: String, @JvmField val iconAttr: Int, @JvmField val onClick: Any?) : MenuItem
