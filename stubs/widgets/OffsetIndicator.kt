// Stand-in for a foundation state object built from a scroll source and a start offset.
package widgets

class OffsetIndicator(val source: pager.ScrollSource, val offset: Float)
