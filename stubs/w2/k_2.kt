// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package w2

/** Compose ui-text ImeOptions (constructor in R8 order: singleLine, capitalization, autoCorrect, keyboardType, imeAction, locales; g = Default). */
class k_2(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val localeList: y2.b_2?
) {
    companion object {
        @JvmField
        val g: Any? = null
    }
}
