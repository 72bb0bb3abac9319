// Stand-in for the dropdown item action (entry, selected id, expanded and label states, kind) that only DropdownContent kind 1 builds (no job runs it).
package app.common

class ItemSelectAction(
    val entry: Any?,
    val selectedId: Any?,
    val expanded: Any?,
    val selectedLabel: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException()
}
