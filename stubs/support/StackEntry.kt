// Stand-in for a linked undo/redo stack entry of foundation's text-field undo manager (next, value).
package support

class StackEntry(@JvmField val kind: Int, @JvmField val next: Any?, @JvmField val value: Any?)
