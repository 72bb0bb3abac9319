// Stand-in for foundation's drag-gesture detection suspend block under its R8 name.
package p

class a0_2(
    val onDragStart: Any?,
    val overSlop: Any?,
    val completion: Any?,
    val onDrag: Any?,
    val onDragEnd: Any?,
    val onDragCancel: Any?,
    val orientationLock: Any?,
    val extra: Any?
)
