// Stand-in for an R8-merged composable icon lambda of the text context menu.
package menuicons

class IconLambda(@JvmField val item: Any?, @JvmField val kind: Int)
