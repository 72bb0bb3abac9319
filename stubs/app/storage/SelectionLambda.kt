// Stand-in for an R8-merged lambda of the text context menu (select all, autofill).
package app.storage

class SelectionLambda(@JvmField val manager: Any?, @JvmField val kind: Int)
