// Stand-in for foundation's text context-menu builder scope (its items).
package contextmenu

class ContextMenuScope {
    val items: MutableList<Any?> = mutableListOf()
}
