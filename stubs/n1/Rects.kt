// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package n1

/** Compose ui-text TextLayoutResult (cursor rectangle lookup). */
class Rects {
    fun c(offset: Int): c_2 = c_2(0f, 0f, 0f, 0f)
}
