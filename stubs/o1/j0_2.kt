// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package o1

/** Compose ui-graphics Brush. */
open class j0_2() {
    /** The solid colour (16 = Color.Unspecified). */
    val a: Long = 0L

    // SolidColor(color), as ScreenTextContent builds it.
    constructor(color: Long) : this()

    fun a(alpha: Float, size: Long, paint: v_2) {}
}
