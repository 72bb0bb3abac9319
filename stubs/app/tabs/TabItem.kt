// Stand-in for a tab item under an invented name (fill = its colour; not identified).
package app.tabs

class TabItem {
    val fill: Long = 0L
}
