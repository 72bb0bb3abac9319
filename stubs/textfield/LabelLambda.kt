// Stand-in for an R8-merged composable label lambda of the text context menu.
package textfield

class LabelLambda(@JvmField val item: Any?, @JvmField val kind: Int)
