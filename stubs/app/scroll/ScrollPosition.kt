// Stand-in for foundation's ScrollState under an invented name.
package app.scroll

class ScrollPosition(val initial: Int)
