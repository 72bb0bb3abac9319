// Stand-in for a foundation scroll source (the argument of OffsetIndicator).
package pager

class ScrollSource
