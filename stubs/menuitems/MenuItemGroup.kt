// Stand-in for a group of foundation text context-menu items.
package menuitems

class MenuItemGroup {
    var items: List<Any?> = emptyList()
}
