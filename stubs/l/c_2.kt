// Stand-in for animation-core's Animatable under its R8 name (c = its AnimationState).
package l

class c_2(initialValue: Any?, converter: Any?, visibilityThreshold: Any?, mask: Int) {
    @JvmField var c: Any? = null
}
