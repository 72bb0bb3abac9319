// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package app.core2

/** Compose foundation LegacyTextFieldState. */
class TextFieldState {
    fun layoutResult(): Layout? = null

    class Layout {
        @JvmField val value: n1.Rects = n1.Rects()
    }
}
