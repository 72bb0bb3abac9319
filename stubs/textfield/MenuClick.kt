// Stand-in for an R8-merged context-menu item click lambda.
package textfield

class MenuClick(@JvmField val kind: Int, @JvmField val action: Any?, @JvmField val after: Any?)
