// Stand-in for an R8-merged suspend lambda of the text context menu (cut, copy, paste).
package textselection

class MenuActionLambda(@JvmField val manager: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
