// Stand-in for foundation's ContentInViewNode-like scroll node (direction, scrolling logic).
package scrolling

class ScrollNode {
    var forward: Boolean = false
    lateinit var scrollLogic: ScrollLogic
}
