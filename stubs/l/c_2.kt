// Stand-in for animation-core's Animatable under its R8 name (c = its AnimationState).
package l

class c_2(initialValue: Any?, converter: Any?, visibilityThreshold: Any?, mask: Int) {
    lateinit var c: k_2

    companion object {
        // a = the value clamped to the bounds.
        @JvmStatic
        fun a(animatable: c_2, value: Any?): Any? = throw UnsupportedOperationException()
    }
}
