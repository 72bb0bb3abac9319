// Stand-in for one per-dimension FloatAnimationSpec entry.
package anim

class FloatSpecEntry : FloatSpec
