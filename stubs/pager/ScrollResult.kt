// Stand-in for a foundation scroll result unwrapped from a channel result.
package pager

class ScrollResult
