// Stand-in for an R8-merged click lambda of the text context menu.
package textfield

class ClickLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    constructor(scope: Any?, action: Any?) : this(0, scope, action)
}
