// Stand-in for foundation's context-menu builder (entries, item).
package menu

class MenuBuilder {
    val entries: MutableList<Any?> = mutableListOf()

    companion object {
        fun addItem(builder: MenuBuilder, label: Any?, leadingIcon: Any?, onClick: Any?, mask: Int) {
            throw UnsupportedOperationException()
        }
    }
}
