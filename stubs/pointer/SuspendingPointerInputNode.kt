// Stand-in for Compose UI's SuspendingPointerInputModifierNodeImpl (the handler it runs).
package pointer

class SuspendingPointerInputNode {
    lateinit var pointerInputEventHandler: Function2<Any?, Any?, Any?>
}
