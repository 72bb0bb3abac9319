// Stand-in for foundation's VerticalScrollLayoutModifier under its R8 name (a = scroller position, b = cursor offset, c = transformed text, d = layout result provider).
package b0

abstract class q2_2 {
    lateinit var a: app.core2.TextFieldScrollerPosition
    var b: Int = 0
    lateinit var c: w2.c0_2
    lateinit var d: () -> Any?
}
